/*
 * Defines three access actions, ADD, MOD and DEL, written to XML as their constant names.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "applicationAccessAction")
@XmlEnum
public enum ApplicationAccessAction {

    ADD,
    MOD,
    DEL;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text.
     */
    public static ApplicationAccessAction fromValue(String v) {
        return valueOf(v);
    }

}
