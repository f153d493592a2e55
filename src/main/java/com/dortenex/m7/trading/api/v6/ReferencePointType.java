/*
 * Enumerates eleven reference-point kinds, each serialized as the constant's exact name. fromValue
 * relies on Enum.valueOf, so unknown text raises IllegalArgumentException and null raises
 * NullPointerException.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ReferencePointTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "referencePointType")
@XmlEnum
public enum ReferencePointType
    implements ReferencePointTypeCommon
{

    ABSOLUTE_START,
    ABSOLUTE_END,
    ABSOLUTE_YEAR_START,
    ABSOLUTE_YEAR_END,
    ABSOLUTE_QUARTER_START,
    ABSOLUTE_QUARTER_END,
    RELATIVE_START,
    RELATIVE_END,
    FULL_HOUR_RELATIVE_START,
    FULL_HOUR_RELATIVE_END,
    FIXED;

    public String value() {
        return name();
    }

    public static ReferencePointType fromValue(String v) {
        return valueOf(v);
    }

}
