/*
 * Enumerates the four reference-data states as JAXB XML enum values. The XML text of each constant
 * is its own constant name.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.RefDataStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "refDataStateType")
@XmlEnum
public enum RefDataStateType implements RefDataStateTypeCommon {


    /**
     * Active
     * 
     */
    ACTI,

    /**
     * Inactive
     * 
     */
    IACT,

    /**
     * Deleted
     * 
     */
    DELE,

    /**
     * Suspended
     * 
     */
    SUSP;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown code and NullPointerException for
     * null.
     */
    public static RefDataStateType fromValue(String v) {
        return valueOf(v);
    }

}
