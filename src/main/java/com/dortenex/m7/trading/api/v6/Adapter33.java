/*
 * An XML adapter mapping a CashLmtModType to its toString text, with null kept as null. Text is
 * read back through valueOf, and any thrown exception gives null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter33
    extends XmlAdapter<String, CashLmtModType>
{


    public String marshal(CashLmtModType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public CashLmtModType unmarshal(String v) {
        try {
            return CashLmtModType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
