/*
 * Base for runtime instances of the ExchangeSpecific annotation that subclasses supply apiVersion
 * for. Two instances are equal, and hash alike, exactly when their apiVersion values are equal.
 */
package com.dortenex.comxerv.comtrader.core;

import java.lang.annotation.Annotation;
import java.util.Objects;

public abstract class ExchangeSpecificCommon implements ExchangeSpecific {
  @Override
  public Class<? extends Annotation> annotationType() {
    return ExchangeSpecific.class;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof ExchangeSpecific)) return false;
    return Objects.equals(apiVersion(), ((ExchangeSpecific) o).apiVersion());
  }

  @Override
  public int hashCode() {
    return Objects.hash(apiVersion());
  }
}
