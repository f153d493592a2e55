package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.QuotesDeleteStatusTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for quotesDeleteStatusType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="quotesDeleteStatusType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUC"/>
 *     &lt;enumeration value="REJ"/>
 *     &lt;enumeration value="ERR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "quotesDeleteStatusType")
@XmlEnum
public enum QuotesDeleteStatusType implements QuotesDeleteStatusTypeCommon {

    SUC,
    REJ,
    ERR;

    @Override
    public String value() {
        // The XML value is exactly the constant name, so renaming a constant changes the text sent
        // and accepted on the wire.
        return name();
    }

    public static QuotesDeleteStatusType fromValue(String v) {
        // valueOf throws IllegalArgumentException for any string other than SUC, REJ or ERR, and
        // NullPointerException for null; matching is case-sensitive.
        return valueOf(v);
    }

}
