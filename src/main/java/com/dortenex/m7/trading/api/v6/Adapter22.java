/*
 * Maps ProdStateType to text with toString and back with valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter22
    extends XmlAdapter<String, ProdStateType>
{


    public String marshal(ProdStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public ProdStateType unmarshal(String value) {
        // A valueOf failure is swallowed, and the property reads as null.
        try {
            return ProdStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
