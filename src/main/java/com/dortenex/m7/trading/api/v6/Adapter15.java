/*
 * Maps MsgType to text through toString and back through valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter15
    extends XmlAdapter<String, MsgType>
{


    public String marshal(MsgType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public MsgType unmarshal(String value) {
        // Any exception raised by valueOf is swallowed and null is returned.
        try {
            return MsgType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
