/*
 * An XML adapter that writes a DisconnectActType as its toString text, with null passed through.
 * Unmarshalling uses valueOf and returns null if any exception is thrown.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter8
    extends XmlAdapter<String, DisconnectActType>
{


    public String marshal(DisconnectActType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public DisconnectActType unmarshal(String v) {
        try {
            return DisconnectActType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
