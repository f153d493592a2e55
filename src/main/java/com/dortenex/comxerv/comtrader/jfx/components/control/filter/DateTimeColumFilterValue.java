/*
 * Immutable filter value for a date column that carries either a single point in time or a date
 * range choice. The single-date field fills only the time and the range field fills only the
 * choice, leaving the other part null.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.entities.DateFilterChoice;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.LocalDateTime;

public class DateTimeColumFilterValue implements Serializable {

    private static final long serialVersionUID = 8979230971981125526L;

    private final LocalDateTime dateTime;
    private final DateFilterChoice range;

    public DateTimeColumFilterValue(LocalDateTime dateTime, DateFilterChoice range) {
        this.dateTime = dateTime;
        this.range = range;
    }

    public LocalDateTime getLocalDateTime() {
        return this.dateTime;
    }

    public DateFilterChoice getRange() {
        return this.range;
    }

    /**
     * Comparison is null-safe on both parts, so two values with the same time and null ranges are
     * equal; the exact class check means a subclass instance never equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DateTimeColumFilterValue that = (DateTimeColumFilterValue) o;
        return Objects.equals(this.dateTime, that.dateTime) && Objects.equals(this.range, that.range);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it hashes the same two fields.
        return Objects.hash(this.dateTime, this.range);
    }
}
