/*
 * Converts ThrottlingMemberActionType to text with toString and back with valueOf; a null value
 * marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter10
    extends XmlAdapter<String, ThrottlingMemberActionType>
{


    public String marshal(ThrottlingMemberActionType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public ThrottlingMemberActionType unmarshal(String value) {
        // Any exception from valueOf is caught and gives null instead of propagating out of
        // unmarshal.
        try {
            return ThrottlingMemberActionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
