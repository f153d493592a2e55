/*
 * Three-value enum whose XML form is the constant name: value() returns name(), and fromValue
 * looks the constant up by name with valueOf.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrdrModAllTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ordrModAllType.
 * 
 */
@XmlType(name = "ordrModAllType")
@XmlEnum(OrdrModType.class)
public enum OrdrModAllType implements OrdrModAllTypeCommon {

    ACTI,
    DEAC,
    DELE;

    @Override
    public String value() {
        return name();
    }

    public static OrdrModAllType fromValue(String v) {
        return valueOf(v);
    }

}
