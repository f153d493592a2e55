/*
 * Enum-style activation value for cash limits, exposing value() and name().
 */
package com.dortenex.m7.trading.api.common;

public interface CashLmtActivationTypeCommon {
    String value();

    String name();
}
