/*
 * An XML adapter that writes a PrdExecType as its toString text and passes null through. It reads
 * with valueOf and returns null on any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter40
    extends XmlAdapter<String, PrdExecType>
{


    public String marshal(PrdExecType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public PrdExecType unmarshal(String v) {
        try {
            return PrdExecType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
