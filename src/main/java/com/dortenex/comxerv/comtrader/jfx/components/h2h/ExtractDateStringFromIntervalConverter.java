package com.dortenex.comxerv.comtrader.jfx.components.h2h;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;

import javafx.util.StringConverter;

import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Converts an interval to a string. Takes into account if the interval lies after the current server date.
 * The resulting String only shows the hours of the interval start & end date. For every day the interval
 * start lies after the current server date, a prefix is prepended.
 *
 * Example:
 *
 * Given current date is 31-Oct:
 * interval start/end date range: 31-Oct 00-02 -> Returned value: 00-02
 * interval start/end date range: 01-Nov 00-02 -> Returned value: T00-02
 * interval start/end date range: 02-Nov 00-02 -> Returned value: TT00-02
 *
 */
public class ExtractDateStringFromIntervalConverter extends StringConverter<Interval> {

    /**
     * One prefix is added for each calendar day the interval start lies after the server date.
     */
    private static final String TOMORROW_PREFIX = "T";

    private static final String SEPERATOR = "-";

    private final TimeService timeService;
    private final LocalService localService;

    // Hour formats passed to the date format, one for hours affected by a DST switch and one for regular hours.
    private static final DateTimeFormatter HOUR_FORMAT_DST = DateTimeFormat.forPattern("HH'T'");
    /**
     * The print call gets both formats, so hours affected by a DST switch carry a trailing 'T', as
     * in "02T".
     */
    private static final DateTimeFormatter HOUR_FORMAT = DateTimeFormat.forPattern("HH");



    public ExtractDateStringFromIntervalConverter(ApplicationContext appContext) {
        this.timeService = appContext.getService(TimeService.class);
        this.localService = appContext.getService(LocalService.class);
    }

    @Override
    public String toString(Interval object) {
        if (object == null) {
            // A null interval gives an empty string rather than throwing.
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The day difference is taken on local dates, so 23:00 on one day to 00:00 on the next
        // counts as one day. A start on or before the server date adds no prefix, so past
        // intervals look like today's.
        for (int i = 0; i < Days.daysBetween(timeService.getServerTime().toLocalDate(), object.getStart().toLocalDate()).getDays(); i++) {
            stringBuilder.append(TOMORROW_PREFIX);
        }

        // Only hours are printed, so 31-Oct 00-02 and 01-Nov 00-02 differ only by the prefix.
        String fromDate = localService.getJodaDateFormat().print(HOUR_FORMAT_DST, HOUR_FORMAT, object.getStart());
        String toDate = localService.getJodaDateFormat().print(HOUR_FORMAT_DST, HOUR_FORMAT, object.getEnd());

        stringBuilder.append(fromDate);
        stringBuilder.append(SEPERATOR);
        stringBuilder.append(toDate);

        return stringBuilder.toString();
    }

    @Override
    public Interval fromString(String string) {
        // The conversion is for display only; parsing back is not supported.
        throw new UnsupportedOperationException();
    }
}
