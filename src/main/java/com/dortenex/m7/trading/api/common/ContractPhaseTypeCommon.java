/*
 * Enum-style trading phase value exposing value() and name().
 */
package com.dortenex.m7.trading.api.common;

public interface ContractPhaseTypeCommon {
    String value();

    String name();
}
