/*
 * Enumerates the state codes ACTI, HIBE, STBY and IACT for the XML enumeration contractStateType;
 * value() returns the name and fromValue reverses it via valueOf, throwing on unknown or null
 * input.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ContractStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "contractStateType")
@XmlEnum
public enum ContractStateType
    implements ContractStateTypeCommon
{

    ACTI,
    HIBE,
    STBY,
    IACT;

    @Override
    public String value() {
        return name();
    }

    public static ContractStateType fromValue(String v) {
        return valueOf(v);
    }

}
