/*
 * An XML adapter that writes a DType as its toString text, with null passed through. It reads with
 * valueOf and returns null whenever valueOf throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter41
    extends XmlAdapter<String, DType>
{


    public String marshal(DType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public DType unmarshal(String v) {
        try {
            return DType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
