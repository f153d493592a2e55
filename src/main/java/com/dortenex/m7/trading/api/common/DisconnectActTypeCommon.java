/*
 * Lets shared code read name() and value() from any DisconnectAct type.
 */
package com.dortenex.m7.trading.api.common;

public interface DisconnectActTypeCommon {
    String name();
    String value();
}
