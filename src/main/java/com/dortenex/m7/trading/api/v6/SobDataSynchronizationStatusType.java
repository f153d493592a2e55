package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SobDataSynchronizationStatusType.</p>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;simpleType name="SobDataSynchronizationStatusType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SYNCHRONIZED"/>
 *     &lt;enumeration value="SYNCHRONIZING"/>
 *     &lt;enumeration value="LOGGING_IN"/>
 *     &lt;enumeration value="DISCONNECTING"/>
 *     &lt;enumeration value="DISCONNECTED"/>
 *     &lt;enumeration value="RESYNCHRONIZING"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "SobDataSynchronizationStatusType")
@XmlEnum
public enum SobDataSynchronizationStatusType {

    SYNCHRONIZED,
    SYNCHRONIZING,
    LOGGING_IN,
    DISCONNECTING,
    DISCONNECTED,
    RESYNCHRONIZING;

    /**
     * The XML text equals the constant name exactly, so renaming a constant changes the wire
     * format.
     */
    public String value() {
        return name();
    }

    /**
     * An unknown or differently cased string throws IllegalArgumentException and a null throws
     * NullPointerException; no default constant is returned.
     */
    public static SobDataSynchronizationStatusType fromValue(String v) {
        return valueOf(v);
    }

}
