/*
 * Turns ContractType into text with toString and back with valueOf; null stays null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter13
    extends XmlAdapter<String, ContractType>
{


    public String marshal(ContractType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public ContractType unmarshal(String value) {
        // Any exception from valueOf is caught here, and null is returned in its place.
        try {
            return ContractType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
