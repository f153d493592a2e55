/*
 * Converts OrderbookBatchingType to text via toString and parses it back via valueOf; null
 * marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter11
    extends XmlAdapter<String, OrderbookBatchingType>
{


    public String marshal(OrderbookBatchingType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public OrderbookBatchingType unmarshal(String value) {
        // Any exception thrown by valueOf is swallowed, and the property ends up null.
        try {
            return OrderbookBatchingType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
