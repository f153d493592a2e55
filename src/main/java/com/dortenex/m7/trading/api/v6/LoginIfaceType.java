/*
 * Enumerates the two interfaces a login can come through, bound to XML type LoginIfaceType. value
 * returns the constant name, and fromValue accepts only an exact, case-sensitive name.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.LoginIfaceTypeCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How was the Login done
 * 
 */
@XmlType(name = "LoginIfaceType")
@XmlEnum
public enum LoginIfaceType
    implements LoginIfaceTypeCommon
{

    AMQP,
    WEB_GUI;

    @Override
    public String value() {
        return name();
    }

    public static LoginIfaceType fromValue(String v) {
        return valueOf(v);
    }

}
