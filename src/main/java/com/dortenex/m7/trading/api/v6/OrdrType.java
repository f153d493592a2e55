/*
 * Lists the seven order-type codes of the ordrType schema type, each written in XML as its own
 * name; fromValue is case-sensitive and throws on unknown text.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrdrTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ordrType")
@XmlEnum
public enum OrdrType
    implements OrdrTypeCommon
{

    L,
    I,
    O,
    B,
    S,
    N,
    E;

    @Override
    public String value() {
        return name();
    }

    public static OrdrType fromValue(String v) {
        return valueOf(v);
    }

}
