package com.dortenex.m7.trading.api.common;

/**
 * Common view of generated weekday enums, exposing the constant name and the wire value.
 */
public interface WeekdayCommon {

    /**
     * @return the name as a String
     */
    String name();

    /**
     * @return the value as a String
     */
    String value();

}
