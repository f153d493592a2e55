/*
 * An XML adapter that turns a ContractPhaseType into its toString text, leaving null as null. It
 * parses text with valueOf and returns null on any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter32
    extends XmlAdapter<String, ContractPhaseType>
{


    public String marshal(ContractPhaseType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public ContractPhaseType unmarshal(String v) {
        try {
            return ContractPhaseType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
