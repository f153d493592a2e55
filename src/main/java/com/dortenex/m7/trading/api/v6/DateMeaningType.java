package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.DateMeaningTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dateMeaningType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="dateMeaningType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MATCH"/>
 *     &lt;enumeration value="LAST_UPDATE"/>
 *     &lt;enumeration value="DELIVERY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "dateMeaningType")
@XmlEnum
public enum DateMeaningType implements DateMeaningTypeCommon {

    MATCH,
    LAST_UPDATE,
    DELIVERY;

    /**
     * The XML value is exactly the constant name, so constants must not be renamed.
     */
    @Override
    public String value() {
        return name();
    }

    /**
     * Unknown or differently-cased input throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static DateMeaningType fromValue(String v) {
        return valueOf(v);
    }

}
