/*
 * Enumerates three list execution instruction codes for the XML type ListExecInstType. value and
 * fromValue convert using the exact constant name, and valueOf rejects any other string.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ListExecInstTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ListExecInstType")
@XmlEnum
public enum ListExecInstType
    implements ListExecInstTypeCommon
{

    LNKD,
    NONE,
    VALID;

    @Override
    public String value() {
        return name();
    }

    public static ListExecInstType fromValue(String v) {
        return valueOf(v);
    }

}
