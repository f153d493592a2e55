/*
 * Functional interface that turns a source of type S into a String.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.functional;

@FunctionalInterface
public interface FieldIdentifierValueResolver<S> {

    String resolve(S source);

}
