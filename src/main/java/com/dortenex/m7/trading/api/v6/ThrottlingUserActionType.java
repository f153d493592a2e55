/*
 * Binds the three XML values of ThrottlingUserActionType behind a shared common interface; value
 * returns the constant name, and fromValue reverses it and throws for unknown text.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ThrottlingUserActionTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ThrottlingUserActionType")
@XmlEnum
public enum ThrottlingUserActionType
    implements ThrottlingUserActionTypeCommon
{

    NONE_USER_ORDERS,
    HIBE_USER_ORDERS,
    HIBE_BG_ORDERS;

    @Override
    public String value() {
        return name();
    }

    public static ThrottlingUserActionType fromValue(String v) {
        return valueOf(v);
    }

}
