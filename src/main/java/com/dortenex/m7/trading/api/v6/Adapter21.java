/*
 * Converts DirectionType to text via toString and back via valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter21
    extends XmlAdapter<String, DirectionType>
{


    public String marshal(DirectionType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public DirectionType unmarshal(String value) {
        // Any exception from valueOf is caught and turned into a null result.
        try {
            return DirectionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
