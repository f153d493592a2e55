/*
 * Converts CallPutContractType to text with toString and back with valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter18
    extends XmlAdapter<String, CallPutContractType>
{


    public String marshal(CallPutContractType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public CallPutContractType unmarshal(String value) {
        // Exceptions from valueOf do not leave unmarshal; the result is null instead.
        try {
            return CallPutContractType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
