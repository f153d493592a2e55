/*
 * An XML adapter converting a PrdType to its toString text, with null kept as null. It parses text
 * through valueOf and gives null whenever that throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter39
    extends XmlAdapter<String, PrdType>
{


    public String marshal(PrdType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public PrdType unmarshal(String v) {
        try {
            return PrdType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
