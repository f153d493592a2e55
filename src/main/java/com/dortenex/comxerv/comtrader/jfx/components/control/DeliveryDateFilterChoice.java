/*
 * Delivery date ranges used as filter choices, each with a display label resolved once through
 * Util.getLabel. For a given now, TODAY runs from 00:00:00.000 to 23:59:59.999 of that day and
 * TOMORROW covers the same span one day later. BOTH reaches 1000 years back and forward, which in
 * practice matches any delivery date.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.DateInterval;
import com.dortenex.comxerv.comtrader.util.Util;

import org.joda.time.DateTime;

public enum DeliveryDateFilterChoice implements DateInterval, DisplayName {
    TODAY("commons_inRangeOperatorToday"),
    TOMORROW("commons_inRangeOperatorTomorrow"),
    BOTH("commons_all");

    private String label;

    DeliveryDateFilterChoice(String labelId) {
        // Resolved once, when the enum constants are initialized, and then reused for every
        // display.
        this.label = Util.getLabel(labelId);
    }

    @Override
    public DateTime getStartTime(DateTime now) {
        switch (this) {
            case TODAY:
                // Keeps the date and zone of now; a now of 14:30 gives midnight that same day.
                return now.withTime(0, 0, 0, 0);
            case TOMORROW:
                return now.plusDays(1).withTime(0, 0, 0, 0);
            case BOTH:
                return now.minusYears(1000).withTime(0, 0, 0, 0);
        }
        // Never reached for the three constants; it exists only to satisfy the compiler.
        return null;
    }

    @Override
    public DateTime getEndTime(DateTime now) {
        switch (this) {
            case TODAY:
                return now.withTime(23, 59, 59, 999);
            case TOMORROW:
                return now.plusDays(1).withTime(23, 59, 59, 999);
            case BOTH:
                return now.plusYears(1000).withTime(23, 59, 59, 999);
        }
        return null;
    }

    @Override
    public String getDisplayName() {
        return label;
    }
}
