/*
 * Converts OrderbookApiVersionType to text via toString and back via valueOf; null marshals to
 * null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter12
    extends XmlAdapter<String, OrderbookApiVersionType>
{


    public String marshal(OrderbookApiVersionType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public OrderbookApiVersionType unmarshal(String value) {
        // A failed valueOf lookup is caught and produces null rather than an exception.
        try {
            return OrderbookApiVersionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
