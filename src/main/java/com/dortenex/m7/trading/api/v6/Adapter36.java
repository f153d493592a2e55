/*
 * An XML adapter that writes an OrdrModType as its toString text, with null passed through. It
 * parses with valueOf and returns null if that throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter36
    extends XmlAdapter<String, OrdrModType>
{


    public String marshal(OrdrModType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public OrdrModType unmarshal(String v) {
        try {
            return OrdrModType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
