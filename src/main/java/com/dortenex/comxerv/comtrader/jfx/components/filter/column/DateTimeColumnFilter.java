/*
 * Filters a Joda DateTime table column with comparison, emptiness and range predicates.
 * getValueField picks the input control for the chosen predicate: a range field built from the
 * application context, no field for the emptiness checks, or a single date-time field built from
 * the LocalService fetched in the constructor. matches then compares the cell with the user's
 * DateTimeColumFilterValue, which carries either a LocalDateTime or a range resolved against the
 * current time. Comparisons drop milliseconds and work on local date-time fields.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.DateTimeColumFilterValue;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.DateTimeFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.DateTimeRangeFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class DateTimeColumnFilter<S extends BroadcastEntity> implements ColumnFilter<DateTime, DateTimeColumFilterValue> {

    private final ApplicationContext applicationContext;
    private final LocalService localService;

    public DateTimeColumnFilter() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DateTimeColumnFilter(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        // LocalService is resolved once here and passed to every DateTimeFilterValueField that
        // getValueField builds.
        this.localService = applicationContext.getService(LocalService.class);
    }

    @Override
    public List<PredicateType> getPredicateTypes() {
        return Lists.newArrayList(PredicateType.EQUAL, PredicateType.NOT_EQUAL,
                PredicateType.LOWER, PredicateType.LOWER_EQUAL, PredicateType.GREATER, PredicateType.GREATER_EQUAL,
                PredicateType.IS_EMPTY, PredicateType.IS_NOT_EMPTY, PredicateType.IN_RANGE);
    }

    @Override
    public FilterValueField<DateTimeColumFilterValue> getValueField(PredicateType predicateType) {
        switch (predicateType) {
            case IN_RANGE: {
                return new DateTimeRangeFilterValueField(applicationContext);
            }
            case IS_EMPTY: {
                // No field: IS_EMPTY and IS_NOT_EMPTY test only the cell, and matches ignores the
                // filter value for them.
                return null;
            }
            case IS_NOT_EMPTY: {
                return null;
            }
            default: {
                // Every remaining predicate compares against one date-time value.
                return new DateTimeFilterValueField(localService);
            }
        }
    }

    @Override
    public boolean matches(PredicateType predicateType, DateTime cellValue, DateTimeColumFilterValue filterValue) {
        // Round input values to precision of seconds (ignore milliseconds)
        DateTime cellValueRounded = cellValue != null ? cellValue.withMillisOfSecond(0) : null;
        LocalDateTime filterValueRounded = filterValue != null && filterValue.getLocalDateTime() != null
                ? filterValue.getLocalDateTime().withMillisOfSecond(0) : null;

        // now is read once and given to both getStartTime and getEndTime, so both bounds are
        // worked out from the same instant; the bounds keep their milliseconds and only the cell
        // is rounded.
        DateTime now = DateTime.now();
        DateTime rangeStart = filterValue != null && filterValue.getRange() != null ? filterValue.getRange().getStartTime(now) : null;
        DateTime rangeEnd = filterValue != null && filterValue.getRange() != null ? filterValue.getRange().getEndTime(now) : null;
        switch (predicateType) {
            case IN_RANGE: {
                // The start bound is inclusive and the end bound exclusive: after dropping
                // milliseconds, a cell exactly at rangeStart matches, one at rangeEnd does not.
                return cellValueRounded != null && rangeStart != null && rangeEnd != null &&
                        !cellValueRounded.isBefore(rangeStart) &&
                        cellValueRounded.isBefore(rangeEnd);
            }
            case IS_EMPTY: {
                // Emptiness looks at the raw cell; rounding only turns null into null, so the
                // result is the same either way.
                return cellValue == null;
            }
            case IS_NOT_EMPTY: {
                return cellValue != null;
            }
            case EQUAL: {
                // Two missing values count as equal. The cell is reduced to local fields in its
                // own zone before the comparison: cell 10:15:30.750 and filter 10:15:30.200 both
                // round to 10:15:30.000 and match.
                return (cellValueRounded == null && filterValueRounded == null) || (cellValueRounded != null && filterValueRounded != null && cellValueRounded.toLocalDateTime().equals(filterValueRounded));
            }
            case NOT_EQUAL: {
                // Passes the unrounded arguments back through EQUAL, which rounds them again; a
                // null cell with a non-null filter is therefore NOT_EQUAL.
                return !matches(PredicateType.EQUAL, cellValue, filterValue);
            }
            case LOWER: {
                // Ordering predicates never match when either side is missing, so a null cell
                // fails both LOWER and GREATER for the same filter.
                return cellValueRounded != null && filterValueRounded != null && cellValueRounded.toLocalDateTime().compareTo(filterValueRounded) < 0;
            }
            case LOWER_EQUAL: {
                return cellValueRounded != null && filterValueRounded != null && cellValueRounded.toLocalDateTime().compareTo(filterValueRounded) <= 0;
            }

            case GREATER: {
                return cellValueRounded != null && filterValueRounded != null && cellValueRounded.toLocalDateTime().compareTo(filterValueRounded) > 0;
            }
            case GREATER_EQUAL: {
                return cellValueRounded != null && filterValueRounded != null && cellValueRounded.toLocalDateTime().compareTo(filterValueRounded) >= 0;
            }
            default: {
                throw new IllegalArgumentException("Invalid predicate type");
            }
        }
    }
}
