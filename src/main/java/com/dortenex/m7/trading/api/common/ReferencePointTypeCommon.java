/*
 * Constant type used by TradingScheduleTypeCommon.TradingPhases; an enum gets name() from Enum and
 * supplies value().
 */
package com.dortenex.m7.trading.api.common;

public interface ReferencePointTypeCommon {
    String value();

    String name();
}
