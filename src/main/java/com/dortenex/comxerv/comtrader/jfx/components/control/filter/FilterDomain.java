/*
 * Source of the full candidate set; each call must return a new stream, because a Java stream can
 * be consumed only once.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import java.util.stream.Stream;

public interface FilterDomain<T> {
    Stream<T> getAllValues();
}
