/*
 * Enumerates the contract kinds ALL, REGULAR and BLOCK for the XML enumeration contractType;
 * value() returns the name and fromValue maps back through valueOf, throwing on unknown or null.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ContractTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "contractType")
@XmlEnum
public enum ContractType
    implements ContractTypeCommon
{

    ALL,
    REGULAR,
    BLOCK;

    @Override
    public String value() {
        return name();
    }

    public static ContractType fromValue(String v) {
        return valueOf(v);
    }

}
