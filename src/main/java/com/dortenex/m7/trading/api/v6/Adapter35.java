/*
 * An XML adapter converting a CashLmtStateType to its toString text, keeping null as null. It
 * converts back through valueOf and gives null on any exception.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter35
    extends XmlAdapter<String, CashLmtStateType>
{


    public String marshal(CashLmtStateType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public CashLmtStateType unmarshal(String v) {
        try {
            return CashLmtStateType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
