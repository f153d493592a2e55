/*
 * Defines three constants, ADD, MODI and DELE, that XML binding reads and writes as their own
 * constant names.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.CashLmtModTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "cashLmtModType")
@XmlEnum
public enum CashLmtModType
    implements CashLmtModTypeCommon
{

    ADD,
    MODI,
    DELE;

    @Override
    public String value() {
        return name();
    }

    /**
     * Matches the exact constant name, so other text throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static CashLmtModType fromValue(String v) {
        return valueOf(v);
    }

}
