/*
 * Functional interface that maps a source of type T to a list of S.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.functional;

import java.util.List;

@FunctionalInterface
public interface FieldsToOverrideResolver<T, S> {

    List<S> resolve(T source);

}
