/*
 * Defines the orderEntryStateType XML values HIBE and ACTI. The XML text is exactly the constant
 * name, and fromValue throws on any string that is not one of them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrderEntryStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "orderEntryStateType")
@XmlEnum
public enum OrderEntryStateType implements OrderEntryStateTypeCommon  {
    HIBE,
    ACTI;

    @Override
    public String value() {
        return name();
    }

    public static OrderEntryStateType fromValue(String v) {
        return valueOf(v);
    }
}
