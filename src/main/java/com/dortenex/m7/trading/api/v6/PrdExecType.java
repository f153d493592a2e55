/*
 * Binds two XML values to constants spelled like the text. fromValue throws
 * IllegalArgumentException for any other string.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "prdExecType")
@XmlEnum
public enum PrdExecType {

    NON,
    AON;

    public String value() {
        return name();
    }

    public static PrdExecType fromValue(String v) {
        return valueOf(v);
    }

}
