/*
 * An XML adapter mapping an OrdrModAllType to its toString text and keeping null as null.
 * Unmarshalling uses valueOf, and any exception it throws yields null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter37
    extends XmlAdapter<String, OrdrModAllType>
{


    public String marshal(OrdrModAllType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public OrdrModAllType unmarshal(String v) {
        try {
            return OrdrModAllType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
