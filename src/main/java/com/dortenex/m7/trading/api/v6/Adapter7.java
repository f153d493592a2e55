/*
 * An XML adapter mapping a DateMeaningType to its toString text and keeping null as null. It reads
 * text back through valueOf and gives null whenever valueOf throws.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter7
    extends XmlAdapter<String, DateMeaningType>
{


    public String marshal(DateMeaningType value) {
        if (value == null) {
            return (null);
        }
        return value.toString();
    }

    public DateMeaningType unmarshal(String v) {
        try {
            return DateMeaningType.valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

}
