/*
 * Enum-style cash limit modification value exposing value() and name().
 */
package com.dortenex.m7.trading.api.common;

public interface CashLmtModTypeCommon {
    String value();

    String name();
}
