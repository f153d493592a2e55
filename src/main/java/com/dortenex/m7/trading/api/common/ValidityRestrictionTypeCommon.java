package com.dortenex.m7.trading.api.common;

/**
 * Common view of generated validity restriction enums, exposing the wire value and the constant
 * name.
 */
public interface ValidityRestrictionTypeCommon {

    /**
     * @return the value as a String
     */
    String value();

    /**
     * @return the name as a String
     */
    String name();

}
