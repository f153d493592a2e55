/*
 * Lists the five stlmntState constants for XML binding; value() returns the constant name and
 * fromValue uses valueOf, so unknown text throws IllegalArgumentException and null throws
 * NullPointerException.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "stlmntStateType")
@XmlEnum
public enum StlmntStateType implements com.dortenex.m7.trading.api.common.StlmntStateTypeCommon {

    INIT,
    SNDG,
    SENT,
    ACKN,
    INFO;

    public String value() {
        return name();
    }

    public static StlmntStateType fromValue(String v) {
        return valueOf(v);
    }

}
