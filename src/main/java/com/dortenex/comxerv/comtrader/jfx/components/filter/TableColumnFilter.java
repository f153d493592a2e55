/*
 * Filters on a single column: test reads the item's cell value through the column and asks the
 * column's ColumnFilter whether it matches the stored value under the chosen predicate type. It
 * also reports its column, which FilteredTableView uses to show that column's filter icon, and
 * converts itself back into a ColumnFilterState.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

/**
 * Filter constructed from single table column
 *
 * @param <S> type of broadcast entity
 * @param <T> type of the column cell value
 * @param <F> type of filter value
 */
public class TableColumnFilter<S extends BroadcastEntity, T, F extends Serializable> implements TableFilter<S> {

    private final FilterableTableColumn<S, T, F> tableColumn;
    private final F filterValue;
    private final ColumnFilter<T, F> columnFilter;
    private final PredicateType predicateType;

    public TableColumnFilter(FilterableTableColumn<S, T, F> tableColumn,
                             F filterValue,
                             ColumnFilter<T, F> columnFilter,
                             PredicateType predicateType) {
        this.tableColumn = tableColumn;
        this.filterValue = filterValue;
        this.columnFilter = columnFilter;
        this.predicateType = predicateType;
    }

    @Override
    public Collection<FilterableTableColumn<S, ?, ?>> getFilteredColumns() {
        // Exactly this one column is reported, so only its header is marked as filtered.
        return Collections.singleton(tableColumn);
    }

    @Override
    public boolean test(S s) {
        T cellValue = tableColumn.getCellData(s);
        return columnFilter.matches(predicateType, cellValue, filterValue);
    }

    @Override
    public Collection<ColumnFilterState<?>> getFilterStates() {
        // The state is keyed by the column id; FilteredTableView.loadCustomFilter matches states
        // to columns by this id and skips any state whose id no column has.
        return Collections.singletonList(new ColumnFilterState<>(filterValue, predicateType, tableColumn.getId()));
    }
}
