package com.dortenex.m7.trading.api.xjb;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

/**
 * Parse and print methods binding xs:duration to a Joda Period in the ISO 8601 form, for example
 * "PT15M". Null passes through as null.
 */
public final class DurationConverter {

    private static final PeriodFormatter FORMATTER = ISOPeriodFormat.standard();

    private DurationConverter() {
    }

    public static Period parseDuration(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.startsWith("-")) {
            return FORMATTER.parsePeriod(text.substring(1)).negated();
        }
        return FORMATTER.parsePeriod(text);
    }

    public static String printDuration(Period period) {
        if (period == null) {
            return null;
        }
        // xs:duration has one leading sign instead of signed fields.
        if (isNegative(period)) {
            return "-" + FORMATTER.print(period.negated());
        }
        return FORMATTER.print(period);
    }

    private static boolean isNegative(Period period) {
        boolean negative = false;
        for (int value : period.getValues()) {
            if (value > 0) {
                return false;
            }
            if (value < 0) {
                negative = true;
            }
        }
        return negative;
    }

}
