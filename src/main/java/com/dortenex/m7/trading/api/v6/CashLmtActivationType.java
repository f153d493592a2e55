package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.CashLmtActivationTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cashLmtActivationType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="cashLmtActivationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IMDT"/>
 *     &lt;enumeration value="DLYD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "cashLmtActivationType")
@XmlEnum
public enum CashLmtActivationType implements CashLmtActivationTypeCommon
{

    /**
     * Constant names are the exact schema strings, so renaming one changes what is written to and
     * read from XML.
     */
    IMDT, DLYD;

	public String value() {
        return name();
    }

    /**
     * Delegates to valueOf: any other string throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static CashLmtActivationType fromValue(String v) {
        return valueOf(v);
    }

}
