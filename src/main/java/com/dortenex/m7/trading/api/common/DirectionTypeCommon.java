/*
 * Abstracts direction types behind value() and name(). An implementing enum inherits name() from
 * java.lang.Enum.
 */
package com.dortenex.m7.trading.api.common;

public interface DirectionTypeCommon {
    String value();
    String name();
}
