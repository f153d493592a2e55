/*
 * Holds the two values of CashLmtRprtType's state; value and fromValue map each to and from its
 * constant name.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "cashLmtStateType")
@XmlEnum
public enum CashLmtStateType {

    ACTI,
    IACT;

    public String value() {
        return name();
    }

    public static CashLmtStateType fromValue(String v) {
        return valueOf(v);
    }

}
