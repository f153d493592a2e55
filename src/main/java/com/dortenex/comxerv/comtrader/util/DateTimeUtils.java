/*
 * Converts between java.util.Date, epoch milliseconds, XMLGregorianCalendar, Joda and java.time
 * types, passing null through as null, and cuts a time range into consecutive fixed-length
 * intervals.
 */
package com.dortenex.comxerv.comtrader.util;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.time.LocalDate;
import org.joda.time.ReadableDuration;

public class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static DateTime mapDateToDateTime(Date date, DateTimeZone zone) {
        return date != null ? new DateTime(date, zone) : null;
    }

    public static LocalDate mapDateToLocalDate(Date date, DateTimeZone zone) {
        return date != null ? new LocalDate(date, zone) : null;
    }

    public static Date mapDateTimeToDate(DateTime date) {
        return date != null ? date.toDate() : null;
    }

    public static DateTime mapLongToDateTime(Long date, DateTimeZone zone) {
        return date != null ? new DateTime(date, zone) : null;
    }

    public static DateTime mapXMLGregorianCalenderToDateTime(XMLGregorianCalendar xmlGregorianCalendar, DateTimeZone zone) {
        // Goes through GregorianCalendar to an instant, then presents it in the given zone.
        return xmlGregorianCalendar != null ? new DateTime(xmlGregorianCalendar.toGregorianCalendar().getTime(), zone) : null;
    }

    public static Long mapDateTimeToLong(DateTime date) {
        return date != null ? Long.valueOf(date.getMillis()) : null;
    }

    /**
     * Slices start at startTime and keep the full sliceDuration, so the last may run past endTime:
     * 10:00 to 10:50 in 20-minute slices gives 10:00-10:20, 10:20-10:40 and 10:40-11:00. If
     * startTime is not before endTime the list is empty, and sliceDuration must be positive for
     * the loop to advance.
     */
    public static List<Interval> split(DateTime startTime, DateTime endTime, ReadableDuration sliceDuration) {
        ArrayList<Interval> result = new ArrayList<>();

        DateTime sliceStart = startTime;
        DateTime sliceEnd = sliceStart.plus(sliceDuration);

        while (sliceStart.isBefore(endTime)) {
            result.add(new Interval(sliceStart, sliceEnd));

            sliceStart = sliceEnd;
            sliceEnd = sliceStart.plus(sliceDuration);
        }

        return result;
    }

    public static List<Interval> splitExactly(DateTime startTime, DateTime endTime, ReadableDuration sliceDuration) {
        ArrayList<Interval> result = new ArrayList<>();

        DateTime sliceStart = startTime;
        DateTime sliceEnd = sliceStart.plus(sliceDuration);

        while (sliceStart.isBefore(endTime)) {
            // Clips the last slice to endTime, so the same example ends with 10:40-10:50.
            if (sliceEnd.isAfter(endTime)) {
                sliceEnd = endTime;
            }

            result.add(new Interval(sliceStart, sliceEnd));

            sliceStart = sliceEnd;
            sliceEnd = sliceStart.plus(sliceDuration);
        }

        return result;
    }

    public static Interval mapDatesToInterval(Date dateFrom, Date dateTo, DateTimeZone zone) {
        // A null date maps to a null instant, which a Joda Interval treats as the current time; an
        // end before the start makes the Interval constructor throw.
        return new Interval(mapDateToDateTime(dateFrom, zone), mapDateToDateTime(dateTo, zone));
    }

    public static ZonedDateTime toDateTime(Date date, ZoneId zone) {
        if (date == null)
            return null;
        // A null zone falls back to the system default zone.
        return ZonedDateTime.ofInstant(date.toInstant(), zone != null ? zone : ZoneId.systemDefault());
    }
}
