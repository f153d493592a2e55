/*
 * Lists four order execution restrictions that JAXB and value() both render as the constant names.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrdrExeRestrictionTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ordrExeRestrictionType")
@XmlEnum
public enum OrdrExeRestrictionType
    implements OrdrExeRestrictionTypeCommon
{

    AON,
    FOK,
    IOC,
    NON;

    @Override
    public String value() {
        return name();
    }

    public static OrdrExeRestrictionType fromValue(String v) {
        // Throws unless v exactly matches a constant name, including case.
        return valueOf(v);
    }

}
