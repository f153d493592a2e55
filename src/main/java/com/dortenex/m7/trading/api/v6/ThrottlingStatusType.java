/*
 * Binds the two XML values of ThrottlingStatusType, whose wire text is exactly the constant name
 * in both directions.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ThrottlingStatusType")
@XmlEnum
public enum ThrottlingStatusType {

    NOT_THROTTLED,
    THROTTLED;

    public String value() {
        return name();
    }

    public static ThrottlingStatusType fromValue(String v) {
        return valueOf(v);
    }

}
