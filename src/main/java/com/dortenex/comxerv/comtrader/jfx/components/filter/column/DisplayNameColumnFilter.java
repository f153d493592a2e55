/*
 * Filters a column of DisplayName values as text by handing each cell's display name to its own
 * StringColumnFilter, so the predicates, value fields and matching rules are the string ones.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterDomain;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;

import java.util.List;

public class DisplayNameColumnFilter<T extends DisplayName> implements ColumnFilter<T, String> {
    private final StringColumnFilter delegate = new StringColumnFilter();

    @Override
    public List<PredicateType> getPredicateTypes() {
        return delegate.getPredicateTypes();
    }

    @Override
    public boolean matches(PredicateType predicateType, T cellValue, String filterValue) {
        // A null cell becomes a null string, which the string filter counts as empty, so IS_EMPTY
        // matches it.
        return delegate.matches(predicateType, cellValue != null ? cellValue.getDisplayName() : null, filterValue);
    }

    @Override
    public FilterValueField<String> getValueField(PredicateType predicateType) {
        return delegate.getValueField(predicateType);
    }

    public FilterDomain<String> getFilterDomain() {
        return delegate.getFilterDomain();
    }

    public void setFilterDomain(FilterDomain<String> filterDomain) {
        // Stored on the delegate, so value fields that getValueField builds later use this domain.
        delegate.setFilterDomain(filterDomain);
    }
}
