/*
 * Constant type for trade process kinds used by the trade process responses; Enum.name() fits
 * name().
 */
package com.dortenex.m7.trading.api.common;

public interface TrdProcessTypeCommon {
    String value();

    String name();
}
