package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.OrdrModTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ordrModType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ordrModType">
 *   &lt;restriction base="{http://java.sun.com/xml/ns/jaxb}string">
 *     &lt;enumeration value="ACTI"/>
 *     &lt;enumeration value="DEAC"/>
 *     &lt;enumeration value="MODI"/>
 *     &lt;enumeration value="DELE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ordrModType")
@XmlEnum
public enum OrdrModType implements OrdrModTypeCommon {

    /**
     * The XML value of each constant is its name, so renaming a constant changes the wire format.
     */
    ACTI,
    DEAC,
    MODI,
    DELE;

    @Override
    public String value() {
        return name();
    }

    /**
     * Looks up by exact, case-sensitive constant name. An unknown string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static OrdrModType fromValue(String v) {
        return valueOf(v);
    }

}
