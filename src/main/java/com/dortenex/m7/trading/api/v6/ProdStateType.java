/*
 * Lists the three constants of the XML simple type prodStateType. Each constant's name is its XML
 * value.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ProdStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "prodStateType")
@XmlEnum
public enum ProdStateType
    implements ProdStateTypeCommon
{

    HIBE,
    IACT,
    ACTI;

    @Override
    public String value() {
        return name();
    }

    public static ProdStateType fromValue(String v) {
        // valueOf throws IllegalArgumentException for unknown text and NullPointerException for
        // null.
        return valueOf(v);
    }

}
