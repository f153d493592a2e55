/*
 * An XML adapter that marshals a MessageSeverityType to its toString text, with null passed
 * through. Unmarshalling calls valueOf and yields null if that call throws anything.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter31
    extends XmlAdapter<String, MessageSeverityType>
{


    public String marshal(MessageSeverityType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public MessageSeverityType unmarshal(String v) {
        try {
            return MessageSeverityType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
