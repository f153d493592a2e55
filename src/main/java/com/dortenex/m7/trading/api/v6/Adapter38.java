/*
 * An XML adapter that writes a RiskSetModType as its toString text and passes null through. It
 * reads text back with valueOf and returns null on any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter38
    extends XmlAdapter<String, RiskSetModType>
{


    public String marshal(RiskSetModType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public RiskSetModType unmarshal(String v) {
        try {
            return RiskSetModType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
