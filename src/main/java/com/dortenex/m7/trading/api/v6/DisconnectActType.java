/*
 * Lists three constants whose XML strings and value() results are exactly their Java names.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.DisconnectActTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "disconnectActType")
@XmlEnum
public enum DisconnectActType
    implements DisconnectActTypeCommon
{

    NO,
    DEACT_ACCT_ORDRS,
    DEACT_USER_ORDRS;

    @Override
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
     * null.
     */
    public static DisconnectActType fromValue(String v) {
        return valueOf(v);
    }

}
