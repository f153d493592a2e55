/*
 * Converts RefPxType to text with toString and back with valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter19
    extends XmlAdapter<String, RefPxType>
{


    public String marshal(RefPxType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public RefPxType unmarshal(String value) {
        // Exceptions from valueOf do not leave unmarshal; it returns null instead.
        try {
            return RefPxType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
