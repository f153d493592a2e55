package com.dortenex.m7.trading.api.v6;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter4
    extends XmlAdapter<String, LocalDate>
{


    /**
     * Reads an xs:date. A time zone suffix, which xs:date allows, is accepted and dropped; null
     * stays null.
     */
    public LocalDate unmarshal(String value) {
        if (value == null) {
            return null;
        }
        return LocalDate.parse(value.trim(), DateTimeFormatter.ISO_DATE);
    }

    /**
     * Writes the date as an xs:date without a time zone (yyyy-MM-dd). A null date writes null, so
     * the attribute is omitted.
     */
    public String marshal(LocalDate value) {
        if (value == null) {
            return null;
        }
        return value.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

}
