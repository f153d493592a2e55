/*
 * An XML adapter that writes a CashLmtActivationType as its toString text and passes null through.
 * It reads text with valueOf and returns null whenever valueOf throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter34
    extends XmlAdapter<String, CashLmtActivationType>
{


    public String marshal(CashLmtActivationType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public CashLmtActivationType unmarshal(String v) {
        try {
            return CashLmtActivationType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
