/*
 * Lists the six subscrbrType constants for XML binding; names map one to one, so fromValue throws
 * IllegalArgumentException for unknown text and NullPointerException for null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "subscrbrType")
@XmlEnum
public enum SubscrbrType implements com.dortenex.m7.trading.api.common.SubscrbrTypeCommon {

    MS,
    TSO,
    CM,
    M,
    BG,
    U;

    public String value() {
        return name();
    }

    public static SubscrbrType fromValue(String v) {
        return valueOf(v);
    }

}
