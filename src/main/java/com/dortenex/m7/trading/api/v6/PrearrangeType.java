/*
 * XML enum whose constant names are the wire values, in both directions.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.PrearrangeTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "prearrangeType")
@XmlEnum
public enum PrearrangeType implements PrearrangeTypeCommon {

    OTC,
    OPT,
    PNC;

    @Override
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown or differently cased string and
     * NullPointerException for null.
     */
    public static PrearrangeType fromValue(String v) {
        return valueOf(v);
    }

}
