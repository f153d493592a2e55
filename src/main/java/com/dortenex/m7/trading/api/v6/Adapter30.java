/*
 * An XML adapter that writes an OriginatorAggressorType as its toString text and passes null
 * through. It reads text back with valueOf and returns null whenever valueOf throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter30
    extends XmlAdapter<String, OriginatorAggressorType>
{


    public String marshal(OriginatorAggressorType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public OriginatorAggressorType unmarshal(String v) {
        try {
            return OriginatorAggressorType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
