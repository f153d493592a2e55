/*
 * Binds two XML values to constants spelled like the text and implements the shared common
 * interface. fromValue uses valueOf, so unknown or null input throws.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.PreArrAccRejTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "preArrAccRejType")
@XmlEnum
public enum PreArrAccRejType
    implements PreArrAccRejTypeCommon
{

    ACC,
    REJ;

    @Override
    public String value() {
        return name();
    }

    public static PreArrAccRejType fromValue(String v) {
        return valueOf(v);
    }

}
