/*
 * Defines the openCloseIndType XML values O and C. value() returns the constant name, and
 * fromValue maps it back through valueOf, throwing on anything else.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OpenCloseIndTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "openCloseIndType")
@XmlEnum
public enum OpenCloseIndType implements OpenCloseIndTypeCommon  {
    O,
    C;

    @Override
    public String value() {
        return name();
    }

    public static OpenCloseIndType fromValue(String v) {
        return valueOf(v);
    }
}
