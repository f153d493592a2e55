/*
 * Enum-like contract with value() and the enum-standard name().
 */
package com.dortenex.m7.trading.api.common;

public interface QuotesDeleteStatusTypeCommon {
    String value();
    String name();
}
