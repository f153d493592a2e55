/*
 * Lists the three constants of the XML simple type refDataDeliveryAreaStateType. Each constant's
 * name is used as its XML value.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.RefDataStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "refDataDeliveryAreaStateType")
@XmlEnum
public enum RefDataDeliveryAreaStateType
    implements RefDataStateTypeCommon
{

    ACTI,
    SUSP,
    DELE;

    @Override
    public String value() {
        return name();
    }

    public static RefDataDeliveryAreaStateType fromValue(String v) {
        // valueOf throws IllegalArgumentException for unknown text and NullPointerException for
        // null.
        return valueOf(v);
    }

}
