/*
 * Constant type for RefPx; name() matches Enum.name(), so an enum that implements it needs to add
 * only value().
 */
package com.dortenex.m7.trading.api.common;

public interface RefPxTypeCommon {
    String value();

    String name();
}
