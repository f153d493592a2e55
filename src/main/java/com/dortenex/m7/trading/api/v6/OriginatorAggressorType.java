/*
 * Lists the three codes of the originatorAggressorType schema type; value returns the constant's
 * name, and fromValue maps it back and throws on unknown text.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "originatorAggressorType")
@XmlEnum
public enum OriginatorAggressorType {

    Y,
    N,
    U;

    public String value() {
        return name();
    }

    public static OriginatorAggressorType fromValue(String v) {
        return valueOf(v);
    }

}
