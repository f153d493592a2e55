/*
 * Constant type for trade states, shared by trade entries and by cancel and recall messages;
 * Enum.name() fits name().
 */
package com.dortenex.m7.trading.api.common;

public interface TradeStateTypeCommon {
    String value();

    String name();
}
