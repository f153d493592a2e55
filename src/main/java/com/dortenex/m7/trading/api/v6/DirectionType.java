/*
 * Two constants, BUY and SELL, bound to the XML enum type directionType. The XML strings are
 * exactly the constant names.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.DirectionTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "directionType")
@XmlEnum
@SuppressWarnings("all") public enum DirectionType
    implements DirectionTypeCommon
{

    BUY,
    SELL;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null.
     */
    public static DirectionType fromValue(String v) {
        return valueOf(v);
    }

}
