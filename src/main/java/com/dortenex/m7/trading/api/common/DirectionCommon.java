/*
 * Gives JAXB the XML enumeration Direction with two constants.
 */
package com.dortenex.m7.trading.api.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Direction")
@XmlEnum
public enum DirectionCommon {
    FROM_1_TO_2,
    FROM_2_TO_1;

    public String value() {
        return name();
    }

    /**
     * Matches only the exact constant name. Other text throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static DirectionCommon fromValue(String v) {
        return valueOf(v);
    }

}
