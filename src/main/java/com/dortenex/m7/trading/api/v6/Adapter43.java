/*
 * An XML adapter that writes a PrearrangeType as its toString text and passes null through. It
 * reads text back with valueOf and returns null on any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter43
    extends XmlAdapter<String, PrearrangeType>
{


    public String marshal(PrearrangeType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public PrearrangeType unmarshal(String v) {
        try {
            return PrearrangeType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
