/*
 * Turns OpenCloseIndType into text with toString and back with valueOf; null stays null on
 * marshal.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter14
    extends XmlAdapter<String, OpenCloseIndType>
{


    public String marshal(OpenCloseIndType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public OpenCloseIndType unmarshal(String value) {
        // Exceptions from valueOf are caught, so unmarshal returns null instead of failing.
        try {
            return OpenCloseIndType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
