/*
 * Maps ContractStateType to text with toString and back with valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter23
    extends XmlAdapter<String, ContractStateType>
{


    public String marshal(ContractStateType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public ContractStateType unmarshal(String value) {
        // A valueOf failure is swallowed, and null is returned to the caller.
        try {
            return ContractStateType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
