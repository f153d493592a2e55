/*
 * Binds the XML enumeration callPutContractType to the constants C and P, whose XML value is the
 * constant name.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.CallPutContractTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name="callPutContractType")
@XmlEnum
public enum CallPutContractType implements CallPutContractTypeCommon {

    C,
    P;

    @Override
    public String value() {
        return name();
    }

    public static CallPutContractType fromValue(String v) {
        // Throws IllegalArgumentException for any string other than exactly C or P, and
        // NullPointerException for null.
        return valueOf(v);
    }

}
