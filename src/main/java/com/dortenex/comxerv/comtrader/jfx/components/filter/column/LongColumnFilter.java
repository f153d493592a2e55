/*
 * Filters a Long column against a filter value entered as text, with the same predicates and rules
 * as the Integer filter but parsing with Long.valueOf, so values beyond the int range are
 * accepted. getValueField returns no field for the two emptiness predicates, which ignore the
 * filter value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.LongFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.google.common.collect.Lists;

import java.util.List;

public class LongColumnFilter implements ColumnFilter<Long, String> {
    @Override
    public List<PredicateType> getPredicateTypes() {
        // A new mutable list is built on each call, so a caller may change it without affecting
        // later calls.
        return Lists.newArrayList(PredicateType.EQUAL, PredicateType.NOT_EQUAL,
                PredicateType.LOWER, PredicateType.LOWER_EQUAL, PredicateType.GREATER, PredicateType.GREATER_EQUAL,
                PredicateType.SUBSTRING, PredicateType.NOT_SUBSTRING, PredicateType.IS_EMPTY, PredicateType.IS_NOT_EMPTY);
    }

    @Override
    public FilterValueField<String> getValueField(PredicateType predicateType) {
        if (predicateType == PredicateType.IS_EMPTY || predicateType == PredicateType.IS_NOT_EMPTY) {
            return null;
        }
        return new LongFilterValueField();
    }

    @Override
    public boolean matches(PredicateType predicateType, Long cellValue, String filterValue) {
        switch (predicateType) {
            case EQUAL: {
                // Needs numeric text, because Long.valueOf throws NumberFormatException otherwise.
                // A null on either side makes every comparison here false; for example, a null
                // cell is neither equal to nor GREATER than "5".
                return cellValue != null && filterValue != null && cellValue.compareTo(Long.valueOf(filterValue)) == 0;
            }
            case NOT_EQUAL: {
                return !matches(PredicateType.EQUAL, cellValue, filterValue);
            }
            case LOWER: {
                // Cell 42 with filter "41": compareTo gives a positive result, so LOWER is false
                // and GREATER is true.
                return cellValue != null && filterValue != null && cellValue.compareTo(Long.valueOf(filterValue)) < 0;
            }
            case LOWER_EQUAL: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Long.valueOf(filterValue)) <= 0;
            }
            case GREATER: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Long.valueOf(filterValue)) > 0;
            }
            case GREATER_EQUAL: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Long.valueOf(filterValue)) >= 0;
            }
            case SUBSTRING: {
                // Compares decimal text: cell 3000000000 contains the filter "000".
                return cellValue != null && filterValue != null && cellValue.toString().toLowerCase().contains(filterValue.toLowerCase());
            }
            case NOT_SUBSTRING: {
                // Negates SUBSTRING, so it also matches a null cell or a null filter.
                return !matches(PredicateType.SUBSTRING, cellValue, filterValue);
            }
            case IS_EMPTY: {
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
