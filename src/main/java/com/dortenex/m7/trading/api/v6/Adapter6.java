/*
 * An XML adapter that writes an OrdrType as its toString text and passes null through. It parses
 * text with valueOf and returns null on any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter6
    extends XmlAdapter<String, OrdrType>
{


    public String marshal(OrdrType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public OrdrType unmarshal(String v) {
        try {
            return OrdrType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
