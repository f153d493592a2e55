/*
 * Maps a five-constant XML enumeration to Java, with each constant's name as its XML value.
 * fromValue uses valueOf, so an unmatched string throws IllegalArgumentException and null throws
 * NullPointerException.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.TrdProcessTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "trdProcessType")
@XmlEnum
public enum TrdProcessType
    implements TrdProcessTypeCommon
{

    TRADE_CANCELLATION_SUCCESSFUL,
    TRADE_CANCELLATION_EXCEED_TRADING_TIME,
    TRADE_CANCELLATION_NEGATIVE_LIMIT,
    TRADE_RECALL_SUCCESSFUL,
    TRADE_RECALL_NEGATIVE_LIMIT;

    @Override
    public String value() {
        return name();
    }

    public static TrdProcessType fromValue(String v) {
        return valueOf(v);
    }

}
