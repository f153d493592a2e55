/*
 * Maps OrdrExeRestrictionType to text with toString and back with valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter26
    extends XmlAdapter<String, OrdrExeRestrictionType>
{


    public String marshal(OrdrExeRestrictionType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public OrdrExeRestrictionType unmarshal(String value) {
        // If valueOf throws, the exception is swallowed and the property becomes null.
        try {
            return OrdrExeRestrictionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
