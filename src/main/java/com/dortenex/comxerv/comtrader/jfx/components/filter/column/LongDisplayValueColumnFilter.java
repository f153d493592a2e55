/*
 * Filters a column of LongDisplayValue cells against a LongDisplayValue the user enters, so both
 * sides share one type and are ordered by its compareTo. getValueField supplies an input field
 * except for the emptiness predicates, which read only the cell.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.LongDisplayValueFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.google.common.collect.Lists;

import java.util.List;

public class LongDisplayValueColumnFilter implements ColumnFilter<LongDisplayValue, LongDisplayValue> {
    @Override
    public List<PredicateType> getPredicateTypes() {
        return Lists.newArrayList(PredicateType.EQUAL, PredicateType.NOT_EQUAL,
                PredicateType.LOWER, PredicateType.LOWER_EQUAL, PredicateType.GREATER, PredicateType.GREATER_EQUAL,
                PredicateType.IS_EMPTY, PredicateType.IS_NOT_EMPTY);
    }

    @Override
    public FilterValueField<LongDisplayValue> getValueField(PredicateType predicateType) {
        if (predicateType == PredicateType.IS_EMPTY || predicateType == PredicateType.IS_NOT_EMPTY) {
            return null;
        }
        // A new field is created on each call rather than reused.
        return new LongDisplayValueFilterValueField();
    }

    @Override
    public boolean matches(PredicateType predicateType, LongDisplayValue cellValue, LongDisplayValue filterValue) {
        switch (predicateType) {
            case EQUAL: {
                // Unlike the numeric text filters, two missing values are equal here, so a null
                // cell with a null filter matches EQUAL and fails NOT_EQUAL.
                return (cellValue == null && filterValue == null) || (cellValue != null && filterValue != null && cellValue.compareTo(filterValue) == 0);
            }
            case NOT_EQUAL: {
                // With exactly one side null, EQUAL is false and NOT_EQUAL is true.
                return !matches(PredicateType.EQUAL, cellValue, filterValue);
            }
            case LOWER: {
                // Ordering needs both values; a null on either side makes LOWER through
                // GREATER_EQUAL all false, so such rows drop out whatever the direction.
                return cellValue != null && filterValue != null && cellValue.compareTo(filterValue) < 0;
            }
            case LOWER_EQUAL: {
                return cellValue != null && filterValue != null && cellValue.compareTo(filterValue) <= 0;
            }
            case GREATER: {
                return cellValue != null && filterValue != null && cellValue.compareTo(filterValue) > 0;
            }
            case GREATER_EQUAL: {
                return cellValue != null && filterValue != null && cellValue.compareTo(filterValue) >= 0;
            }
            case IS_EMPTY: {
                // Tests for null only; the filter value plays no part.
                return cellValue == null;
            }
            case IS_NOT_EMPTY: {
                return cellValue != null;
            }

            default: {
                throw new IllegalArgumentException("Invalid predicate type");
            }
        }
    }


}
