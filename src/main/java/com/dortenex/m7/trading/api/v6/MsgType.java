/*
 * Defines the msgType XML values ALL, PUBLIC and PRIVATE. fromValue uses valueOf, so it throws on
 * unknown or null text.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.MsgTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "msgType")
@XmlEnum
public enum MsgType implements MsgTypeCommon  {
    ALL,
    PUBLIC,
    PRIVATE;

    @Override
    public String value() {
        return name();
    }

    public static MsgType fromValue(String v) {
        return valueOf(v);
    }
}
