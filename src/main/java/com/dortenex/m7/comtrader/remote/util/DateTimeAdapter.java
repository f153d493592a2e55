/*
 * JAXB calls unmarshal with the text when reading and marshal when writing; both formatters are
 * immutable Joda objects and so are shared as statics across threads.
 */
package com.dortenex.m7.comtrader.remote.util;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Binds a Joda DateTime to its ISO 8601 text, keeping the offset. Null passes through as null.
 */
public class DateTimeAdapter extends XmlAdapter<String, DateTime> {

    private static final DateTimeFormatter PARSER = ISODateTimeFormat.dateTimeParser().withOffsetParsed();
    private static final DateTimeFormatter PRINTER = ISODateTimeFormat.dateTime();

    @Override
    public DateTime unmarshal(String value) {
        // Blank text gives null; other text that does not parse makes parseDateTime throw
        // IllegalArgumentException.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return PARSER.parseDateTime(value.trim());
    }

    @Override
    public String marshal(DateTime value) {
        if (value == null) {
            return null;
        }
        return PRINTER.print(value);
    }
}
