/*
 * Enumerates the phase codes CONT, BALA, AUCT, CLSD and SDAT for the XML enumeration
 * contractPhaseType; value() returns the constant's name and fromValue reverses it through
 * valueOf, which throws on unknown or null input.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ContractPhaseTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "contractPhaseType")
@XmlEnum
public enum ContractPhaseType
    implements ContractPhaseTypeCommon
{

    CONT,
    BALA,
    AUCT,
    CLSD,
    SDAT;

    @Override
    public String value() {
        return name();
    }

    public static ContractPhaseType fromValue(String v) {
        return valueOf(v);
    }

}
