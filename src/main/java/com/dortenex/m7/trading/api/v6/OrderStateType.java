/*
 * Defines the four orderStateType XML values. value() returns the constant name, and fromValue
 * uses valueOf, throwing on unknown or null input.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrderStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "orderStateType")
@XmlEnum
public enum OrderStateType implements OrderStateTypeCommon  {
    HIBE,
    IACT,
    ACTI,
    UKNW;

    @Override
    public String value() {
        return name();
    }

    public static OrderStateType fromValue(String v) {
        return valueOf(v);
    }
}
