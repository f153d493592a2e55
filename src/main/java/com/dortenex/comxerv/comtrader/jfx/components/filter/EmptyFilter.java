package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;

import java.util.Collection;
import java.util.Collections;

/**
 * An empty filter pass-through implementation.
 *
 * @param <S> The type of entity which is filtered by the checker.
 */
public class EmptyFilter<S extends BroadcastEntity> implements TableFilter<S> {

  /**
   * With no filtered columns and no filter states, this filter adds no constraints.
   */
  @Override
  public Collection<FilterableTableColumn<S, ?, ?>> getFilteredColumns() {
    return Collections.emptyList();
  }

  @Override
  public Collection<ColumnFilterState<?>> getFilterStates() {
    return Collections.emptyList();
  }

  @Override
  public boolean test(S s) {
    // Every entity passes, which matches the result of an AND over zero filters.
    return true;
  }
}
