/*
 * JAXB adapter between text and a Joda Period: unmarshal delegates to
 * DurationConverter.parseDuration and marshal to DurationConverter.printDuration.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.Period;

@SuppressWarnings("all")
public class Adapter1
    extends XmlAdapter<String, Period>
{


    public Period unmarshal(String value) {
        return (com.dortenex.m7.trading.api.xjb.DurationConverter.parseDuration(value));
    }

    public String marshal(Period value) {
        return (com.dortenex.m7.trading.api.xjb.DurationConverter.printDuration(value));
    }

}
