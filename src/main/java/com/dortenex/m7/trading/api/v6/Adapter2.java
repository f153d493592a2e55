/*
 * JAXB adapter between text and java.util.Date, delegating parsing and printing to
 * XSDateTimeCustomBinder's parseDateTime and printDateTime.
 */
package com.dortenex.m7.trading.api.v6;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter2
    extends XmlAdapter<String, Date>
{


    public Date unmarshal(String value) {
        return (com.dortenex.m7.trading.api.xjb.XSDateTimeCustomBinder.parseDateTime(value));
    }

    public String marshal(Date value) {
        return (com.dortenex.m7.trading.api.xjb.XSDateTimeCustomBinder.printDateTime(value));
    }

}
