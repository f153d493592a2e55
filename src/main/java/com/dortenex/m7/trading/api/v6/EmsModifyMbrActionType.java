package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EmsModifyMbrActionType, with the values ACTI and SUSP.
 * 
 */
@XmlType(name = "EmsModifyMbrActionType")
@XmlEnum
public enum EmsModifyMbrActionType {

    /**
     * The constant names are also the XML values, since value returns name().
     */
    ACTI,
    SUSP;

    public String value() {
        return name();
    }

    public static EmsModifyMbrActionType fromValue(String v) {
        // valueOf is case-sensitive and throws IllegalArgumentException for any text other than
        // ACTI or SUSP, and NullPointerException for null.
        return valueOf(v);
    }

}
