/*
 * An XML adapter converting a ListExecInstType to its toString text, with null kept as null.
 * Unmarshalling calls valueOf and yields null whenever that call throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter5
    extends XmlAdapter<String, ListExecInstType>
{


    public String marshal(ListExecInstType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public ListExecInstType unmarshal(String v) {
        try {
            return ListExecInstType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
