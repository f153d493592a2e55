/*
 * Maps a three-constant XML enumeration to Java, with each constant's name as its XML value.
 * fromValue uses valueOf, so unmatched or differently cased input throws IllegalArgumentException.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ValidityRestrictionTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "validityRestrictionType")
@XmlEnum
public enum ValidityRestrictionType
    implements ValidityRestrictionTypeCommon
{

    GFS,
    GTD,
    NON;

    @Override
    public String value() {
        return name();
    }

    public static ValidityRestrictionType fromValue(String v) {
        return valueOf(v);
    }

}
