/*
 * Binds the trade states to XML as an enum whose wire value is exactly the constant's name, so
 * value() and fromValue() are exact inverses.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.TradeStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tradeStateType")
@XmlEnum
public enum TradeStateType
    implements TradeStateTypeCommon
{

    ACTI,
    CNCL,
    RGRA,
    RREJ,
    RREQ,
    RSFA,
    CREJ,
    CREQ;

    @Override
    public String value() {
        return name();
    }

    public static TradeStateType fromValue(String v) {
        // Matching is case-sensitive, and an unknown string throws IllegalArgumentException.
        return valueOf(v);
    }

}
