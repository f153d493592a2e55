/*
 * Combines several table filters so that an entity passes only when every sub-filter accepts it.
 * It also merges the columns and filter states reported by the sub-filters.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * An AND conjunction of multiple filters.
 *
 * @param <S> The type of entity which is filtered by the checker.
 */
public class AndTableFilter<S extends BroadcastEntity> implements TableFilter<S> {
  private final Collection<TableFilter<S>> filters;

  public AndTableFilter(Collection<TableFilter<S>> filters) {
    this.filters = filters;
  }

  @Override
  public Collection<FilterableTableColumn<S, ?, ?>> getFilteredColumns() {
    // The columns are collected into a set, so a column that two sub-filters both use appears only
    // once.
    return filters.stream()
        .flatMap(f -> f.getFilteredColumns().stream())
        .collect(Collectors.toSet());
  }

  @Override
  public Collection<ColumnFilterState<?>> getFilterStates() {
    // The states are collected into a list, so every sub-filter's states are kept, duplicates
    // included, in sub-filter order.
    return filters.stream().flatMap(f -> f.getFilterStates().stream()).toList();
  }

  @Override
  public boolean test(S s) {
    // The loop stops at the first sub-filter that rejects the entity. With an empty collection the
    // loop never runs, so every entity passes.
    for (TableFilter<S> filter : filters) {
      if (!filter.test(s)) {
        return false;
      }
    }
    return true;
  }
}
