/*
 * Lists the two market states, HIBE and ACTI, for XML binding, where the XML text is the constant
 * name and fromValue maps that text back through valueOf.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.MarketStateTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "marketStateType")
@XmlEnum
public enum MarketStateType implements MarketStateTypeCommon {

    HIBE,
    ACTI;

    @Override
    public String value() {
        return name();
    }

    public static MarketStateType fromValue(String v) {
        return valueOf(v);
    }

}
