/*
 * Converts OrderEntryStateType to text via toString and back via valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter28
    extends XmlAdapter<String, OrderEntryStateType>
{


    public String marshal(OrderEntryStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public OrderEntryStateType unmarshal(String value) {
        // Exceptions from valueOf are caught here, giving null instead of an error.
        try {
            return OrderEntryStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
