/*
 * Maps RefDataStateType to text through toString and back through valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter17
    extends XmlAdapter<String, RefDataStateType>
{


    public String marshal(RefDataStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public RefDataStateType unmarshal(String value) {
        // If valueOf throws for the given text, the exception is caught and null comes back.
        try {
            return RefDataStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
