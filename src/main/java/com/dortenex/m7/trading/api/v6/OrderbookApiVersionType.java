/*
 * Defines the orderbookApiVersionType XML values V6, V7 and BOTH. Unlike its sibling enums, it
 * implements no common interface.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "orderbookApiVersionType")
@XmlEnum
public enum OrderbookApiVersionType {
    V6,
    V7,
    BOTH;

    public String value() {
        return name();
    }

    public static OrderbookApiVersionType fromValue(String v) {
        return valueOf(v);
    }
}
