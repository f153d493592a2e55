/*
 * Chainable query over entities, narrowed by predicates or by subtype, yielding a stream or one
 * result.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public interface DataQuery<T extends BroadcastEntity> {
  DataQuery<T> addFilter(Predicate<T> predicate);

  Stream<T> getAll();

  Optional<T> getFirst();

  /**
   * Unless overridden, getAny returns the same result as getFirst.
   */
  default Optional<T> getAny() {
    return getFirst();
  }

  <S extends T> DataQuery<S> filterAndCast(Class<S> cls);
}
