/*
 * Enumerates five message severity constants; value and fromValue map each constant to and from
 * its exact name.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.MessageSeverityTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "messageSeverityType")
@XmlEnum
public enum MessageSeverityType
    implements MessageSeverityTypeCommon
{

    ERR,
    HIG,
    LOW,
    MED,
    URG;

    @Override
    public String value() {
        return name();
    }

    public static MessageSeverityType fromValue(String v) {
        // Text matching none of the five names throws IllegalArgumentException.
        return valueOf(v);
    }

}
