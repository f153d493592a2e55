/*
 * Defines the orderbookBatchingType XML values SHORT and LONG. value() returns the constant name,
 * and fromValue uses valueOf, throwing on text that matches neither.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrderbookBatchingTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "orderbookBatchingType")
@XmlEnum
public enum OrderbookBatchingType implements OrderbookBatchingTypeCommon  {
    SHORT,
    LONG;

    @Override
    public String value() {
        return name();
    }

    public static OrderbookBatchingType fromValue(String v) {
        return valueOf(v);
    }
}
