/*
 * Maps MarketStateType to text through toString and back through valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter16
    extends XmlAdapter<String, MarketStateType>
{


    public String marshal(MarketStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public MarketStateType unmarshal(String value) {
        // If valueOf throws for the given text, the exception is caught and null comes back.
        try {
            return MarketStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
