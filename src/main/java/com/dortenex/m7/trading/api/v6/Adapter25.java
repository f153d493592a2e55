/*
 * Converts TradeStateType to text via toString and back via valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter25
    extends XmlAdapter<String, TradeStateType>
{


    public String marshal(TradeStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public TradeStateType unmarshal(String value) {
        // Any exception from valueOf is caught, and null is returned instead.
        try {
            return TradeStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
