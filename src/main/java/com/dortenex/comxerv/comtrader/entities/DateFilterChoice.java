/*
 * Describes one whole calendar day relative to now, given as a day offset with a display label.
 * TODAY and TOMORROW use offsets 0 and 1, with labels looked up when the class loads. Equality and
 * hashing use only the offset, so two choices with different labels but the same offset are equal.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;

public class DateFilterChoice implements DateInterval, DisplayName, Serializable {

    private static final long serialVersionUID = 4979230973982125526L;

    public static final DateFilterChoice TODAY = new DateFilterChoice(Util.getLabel("commons_inRangeOperatorToday"), 0);
    public static final DateFilterChoice TOMORROW = new DateFilterChoice(Util.getLabel("commons_inRangeOperatorTomorrow"), 1);
    private final String label;
    private final int offsetInDays;

    public DateFilterChoice(String label, int offsetInDays) {
        this.label = label;
        this.offsetInDays = offsetInDays;
    }

    @Override
    public DateTime getStartTime(DateTime now) {
        // Shifts now by the offset and sets the time to midnight, keeping now's time zone. For
        // TOMORROW and a now of 18:30, the start is 00:00:00.000 the next day and getEndTime gives
        // 23:59:59.999 that same day.
        return now.plusDays(offsetInDays).withTime(0, 0, 0, 0);
    }

    @Override
    public DateTime getEndTime(DateTime now) {
        return now.plusDays(offsetInDays).withTime(23, 59, 59, 999);
    }

    public int getOffsetInDays() {
        return offsetInDays;
    }

    @Override
    public String getDisplayName() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateFilterChoice that = (DateFilterChoice) o;
        return offsetInDays == that.offsetInDays;
    }

    @Override
    public int hashCode() {
        return Objects.hash(offsetInDays);
    }
}
