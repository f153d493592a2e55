/*
 * Filters a Boolean table column with two predicates, IS_TRUE and IS_FALSE, and neither takes a
 * filter value; matches decides each cell from the cell's own value alone.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class BooleanColumnFilter implements ColumnFilter<Boolean, String> {
    @Override
    public List<PredicateType> getPredicateTypes() {
        return Lists.newArrayList(PredicateType.IS_TRUE, PredicateType.IS_FALSE);
    }

    @Override
    public FilterValueField<String> getValueField(PredicateType predicateType) {
        // Null means no input field: both predicates ignore filterValue in matches.
        return null;
    }

    @Override
    public boolean matches(PredicateType predicateType, Boolean cellValue, String filterValue) {
        // A null cell matches neither predicate, because BooleanUtils treats null as neither true
        // nor false; any other predicate type throws.
        switch (predicateType) {
            case IS_TRUE: {
                return BooleanUtils.isTrue(cellValue);
            }
            case IS_FALSE: {
                return BooleanUtils.isFalse(cellValue);
            }
            default: {
                throw new IllegalArgumentException("Invalid predicate type");
            }
        }
    }


}
