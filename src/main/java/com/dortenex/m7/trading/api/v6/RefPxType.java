/*
 * Lists the two reference-price type codes, each written in XML as the constant's own name;
 * fromValue rejects any other text with IllegalArgumentException.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.RefPxTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "refPxType")
@XmlEnum
public enum RefPxType
    implements RefPxTypeCommon
{

    C,
    O;

    public String value() {
        return name();
    }

    public static RefPxType fromValue(String v) {
        return valueOf(v);
    }

}
