package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.DTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="dType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MON"/>
 *     &lt;enumeration value="TUE"/>
 *     &lt;enumeration value="WED"/>
 *     &lt;enumeration value="THU"/>
 *     &lt;enumeration value="FRI"/>
 *     &lt;enumeration value="SAT"/>
 *     &lt;enumeration value="SUN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "dType")
@XmlEnum
public enum DType implements DTypeCommon {

    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN;

    /**
     * The wire value is the constant name, so renaming a constant changes the XML form.
     */
    @Override
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for any unknown string and NullPointerException for
     * null; matching is case-sensitive.
     */
    public static DType fromValue(String v) {
        return valueOf(v);
    }

}
