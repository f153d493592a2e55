/*
 * Lets shared code read value() and name() from any type implementing DTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

public interface DTypeCommon {
    String value();
    String name();
}
