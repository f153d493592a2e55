package com.dortenex.m7.trading.api.xjb;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.bind.DatatypeConverter;

/**
 * Parse and print methods binding xs:dateTime to java.util.Date. Dates are always printed in UTC.
 * Null or blank text gives null, and a null date prints as null.
 */
public final class XSDateTimeCustomBinder {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private XSDateTimeCustomBinder() {
    }

    public static Date parseDateTime(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim();
        if (text.isEmpty()) {
            return null;
        }
        return DatatypeConverter.parseDateTime(text).getTime();
    }

    public static String printDateTime(Date dt) {
        if (dt == null) {
            return null;
        }
        Calendar cal = new GregorianCalendar(UTC);
        cal.setTime(dt);
        return DatatypeConverter.printDateTime(cal);
    }

}
