/*
 * Enumerates two member type constants whose XML text is exactly the constant name, converting in
 * both directions.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.MemberTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "memberType")
@XmlEnum
public enum MemberType
    implements MemberTypeCommon
{

    REG,
    BRK;

    @Override
    public String value() {
        return name();
    }

    public static MemberType fromValue(String v) {
        // Unknown text throws IllegalArgumentException; null throws NullPointerException.
        return valueOf(v);
    }

}
