/*
 * An XML adapter converting a ThrottlingUserActionType to its toString text and leaving null as
 * null. It reads text back with valueOf and returns null whenever that call throws any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter9
    extends XmlAdapter<String, ThrottlingUserActionType>
{


    public String marshal(ThrottlingUserActionType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public ThrottlingUserActionType unmarshal(String v) {
        try {
            return ThrottlingUserActionType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
