/*
 * An XML adapter mapping a StlmntStateType to its toString text and keeping null as null. Text is
 * parsed through valueOf, and any exception thrown gives null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter42
    extends XmlAdapter<String, StlmntStateType>
{


    public String marshal(StlmntStateType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public StlmntStateType unmarshal(String v) {
        try {
            return StlmntStateType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
