package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Every custom filter has to report its columns and states so that it can be shown with header
 * icons and saved.
 */
public interface TableFilter<S extends BroadcastEntity> extends Predicate<S> {
    /**
     * Gathers list of table columns used for constructing this filter.
     * @return list of filtered columns
     */
    Collection<FilterableTableColumn<S, ?, ?>> getFilteredColumns();

    /**
     * Returns the states from which loadCustomFilter can rebuild this filter; empty together with
     * the columns means no filter.
     */
    Collection<ColumnFilterState<?>> getFilterStates();
}
