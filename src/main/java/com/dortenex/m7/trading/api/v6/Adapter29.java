/*
 * Converts OrderStateType to text via toString and back via valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter29
    extends XmlAdapter<String, OrderStateType>
{


    public String marshal(OrderStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public OrderStateType unmarshal(String value) {
        // Exceptions from valueOf are caught here, giving null instead.
        try {
            return OrderStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
