/*
 * Gives severity constants a shared value() and name() pair for generic bounds.
 */
package com.dortenex.m7.trading.api.common;

public interface MessageSeverityTypeCommon {

    String value();
    String name();

}
