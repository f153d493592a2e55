/*
 * Binds five XML enumeration values to constants spelled like the XML text. value() returns the
 * name, and fromValue uses valueOf, so unknown strings throw.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.PrdTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "prdType")
@XmlEnum
public enum PrdType
    implements PrdTypeCommon
{

    COM,
    ENG,
    FUT,
    CRO,
    UDD;

    @Override
    public String value() {
        return name();
    }

    public static PrdType fromValue(String v) {
        return valueOf(v);
    }

}
