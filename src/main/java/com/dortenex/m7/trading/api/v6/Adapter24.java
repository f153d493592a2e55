/*
 * Converts RefDataDeliveryAreaStateType to text via toString and back via valueOf; null marshals
 * to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter24
    extends XmlAdapter<String, RefDataDeliveryAreaStateType>
{


    public String marshal(RefDataDeliveryAreaStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public RefDataDeliveryAreaStateType unmarshal(String value) {
        // Any exception thrown by valueOf is caught, so unmarshal returns null rather than
        // failing.
        try {
            return RefDataDeliveryAreaStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
