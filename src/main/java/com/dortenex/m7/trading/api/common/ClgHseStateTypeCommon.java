/*
 * Enum-style state value with the value() and name() pair.
 */
package com.dortenex.m7.trading.api.common;

public interface ClgHseStateTypeCommon {
    String value();

    String name();
}
