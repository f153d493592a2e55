/*
 * Filters a String column with case-insensitive equality and substring tests plus emptiness
 * checks, treating null and the empty string alike. An optional FilterDomain set on the filter is
 * passed to each value field that getValueField creates; matching itself does not use it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterDomain;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.StringDisplayFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.google.common.collect.Lists;

import java.util.List;

public class StringColumnFilter implements ColumnFilter<String, String> {

    /**
     * Stays null if setFilterDomain is never called, and is passed as is to the value field.
     */
    private FilterDomain<String> filterDomain;

    @Override
    public List<PredicateType> getPredicateTypes() {
        return Lists.newArrayList(PredicateType.EQUAL, PredicateType.NOT_EQUAL, PredicateType.SUBSTRING, PredicateType.NOT_SUBSTRING,
                PredicateType.IS_EMPTY, PredicateType.IS_NOT_EMPTY);
    }

    @Override
    public FilterValueField<String> getValueField(PredicateType predicateType) {
        if (predicateType == PredicateType.IS_EMPTY || predicateType == PredicateType.IS_NOT_EMPTY) {
            return null;
        }
        return new StringDisplayFilterValueField(filterDomain);
    }

    @Override
    public boolean matches(PredicateType predicateType, String cellValue, String filterValue) {
        switch (predicateType) {
            case EQUAL: {
                // A null or empty cell matches a null or empty filter; otherwise a non-null cell
                // is compared ignoring case, so "ABC" equals "abc".
                return (cellValue == null || cellValue.isEmpty()) && (filterValue == null || filterValue.isEmpty()) ||
                        cellValue != null && cellValue.equalsIgnoreCase(filterValue);
            }
            case NOT_EQUAL: {
                return !matches(PredicateType.EQUAL, cellValue, filterValue);
            }
            case SUBSTRING: {
                // A null or empty filter matches every cell, null included; otherwise case is
                // ignored, so "rad" matches "Trader".
                return filterValue == null || filterValue.isEmpty() || cellValue != null && cellValue.toLowerCase().contains(filterValue.toLowerCase());
            }
            case NOT_SUBSTRING: {
                // Because SUBSTRING accepts every cell for a null or empty filter, NOT_SUBSTRING
                // then matches no row.
                return !matches(PredicateType.SUBSTRING, cellValue, filterValue);
            }
            case IS_EMPTY: {
                return cellValue == null || cellValue.isEmpty();
            }
            case IS_NOT_EMPTY: {
                // The exact complement of IS_EMPTY, so a whitespace-only cell such as "  " is
                // not empty.
                return cellValue != null && !cellValue.isEmpty();
            }
            default: {
                throw new IllegalArgumentException("Wrong predicate type");
            }
        }
    }

    public FilterDomain<String> getFilterDomain() {
        return filterDomain;
    }

    public void setFilterDomain(FilterDomain<String> filterDomain) {
        this.filterDomain = filterDomain;
    }
}
