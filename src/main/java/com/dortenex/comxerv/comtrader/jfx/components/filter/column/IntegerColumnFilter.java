/*
 * Filters an Integer column against a filter value typed as text. The numeric predicates parse the
 * text with Integer.valueOf on each comparison, SUBSTRING tests it against the cell's decimal
 * form, and the emptiness checks need no value, so getValueField returns no field for them.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.IntegerFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;

import java.util.List;

public class IntegerColumnFilter implements ColumnFilter<Integer, String> {
    @Override
    public List<PredicateType> getPredicateTypes() {
        // List.of gives an unmodifiable list, unlike the Lists.newArrayList used by the other
        // filters here.
        return List.of(PredicateType.EQUAL, PredicateType.NOT_EQUAL,
                PredicateType.LOWER, PredicateType.LOWER_EQUAL, PredicateType.GREATER, PredicateType.GREATER_EQUAL,
                PredicateType.SUBSTRING, PredicateType.NOT_SUBSTRING, PredicateType.IS_EMPTY, PredicateType.IS_NOT_EMPTY);
    }

    @Override
    public FilterValueField<String> getValueField(PredicateType predicateType) {
        if (predicateType == PredicateType.IS_EMPTY || predicateType == PredicateType.IS_NOT_EMPTY) {
            return null;
        }
        return new IntegerFilterValueField();
    }

    @Override
    public boolean matches(PredicateType predicateType, Integer cellValue, String filterValue) {
        switch (predicateType) {
            case EQUAL: {
                // The text is parsed on every call; non-numeric text makes Integer.valueOf throw
                // NumberFormatException, and "007" parses to 7, so it equals a cell of 7.
                return cellValue != null && filterValue != null && cellValue.compareTo(Integer.valueOf(filterValue)) == 0;
            }
            case NOT_EQUAL: {
                // A missing cell or filter makes EQUAL false, so NOT_EQUAL is then true.
                return !matches(PredicateType.EQUAL, cellValue, filterValue);
            }
            case LOWER: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Integer.valueOf(filterValue)) < 0;
            }
            case LOWER_EQUAL: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Integer.valueOf(filterValue)) <= 0;
            }
            case GREATER: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Integer.valueOf(filterValue)) > 0;
            }
            case GREATER_EQUAL: {
                return cellValue != null && filterValue != null && cellValue.compareTo(Integer.valueOf(filterValue)) >= 0;
            }
            case SUBSTRING: {
                // Matches on text rather than number: cell 1205 with filter "20" matches, while
                // filter "007" does not match cell 7.
                return cellValue != null && filterValue != null && cellValue.toString().toLowerCase().contains(filterValue.toLowerCase());
            }
            case NOT_SUBSTRING: {
                // Also true for a null cell or a null filter, since SUBSTRING is false for both.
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
