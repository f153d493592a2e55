/*
 * Enumerates the two member actions NONE_MBR_ORDERS and HIBE_MBR_ORDERS as an XML enum, using each
 * constant's name as its XML value.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ThrottlingMemberActionTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ThrottlingMemberActionType")
@XmlEnum
public enum ThrottlingMemberActionType
    implements ThrottlingMemberActionTypeCommon
{

    NONE_MBR_ORDERS,
    HIBE_MBR_ORDERS;

    @Override
    public String value() {
        return name();
    }

    public static ThrottlingMemberActionType fromValue(String v) {
        // Relies on valueOf, so an unknown string or null throws rather than returning null.
        return valueOf(v);
    }

}
