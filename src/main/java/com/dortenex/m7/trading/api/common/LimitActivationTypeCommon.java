package com.dortenex.m7.trading.api.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB maps this enum to the schema type named limitActivationType.
 */
@XmlType(name = "limitActivationType")
@XmlEnum
public enum LimitActivationTypeCommon {

    // place the order into the market immediately
    IMDT,

    // place the order into the market on next maintenance time
    DLYD;

    /**
     * The schema value is the constant name itself.
     */
    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so an unknown string throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static LimitActivationTypeCommon fromValue(String v) {
        return valueOf(v);
    }

}
