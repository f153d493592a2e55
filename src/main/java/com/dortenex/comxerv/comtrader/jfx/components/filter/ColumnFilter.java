package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;

import java.io.Serializable;
import java.util.List;

/**
 * A configurable filtering criteria for a specific table column.
 * <br/>
 * A filter consists of one or more {@link PredicateType}s that can be selected by the operator.
 * Each predicate type corresponds to a {@link FilterValueField} that provides the control needed
 * to configure the predicate value.
 *
 * @param <T> The column sorter type.
 * @param <F> The filter value type.
 */
public interface ColumnFilter<T, F extends Serializable> {
  /**
   * Obtains a list of supported predicate types.
   *
   * @return The list of supported predicate types.
   */
  List<PredicateType> getPredicateTypes();

  /**
   * Obtains the value field for the given predicate type.
   *
   * @param predicateType The requested predicate type.
   * @return A value field that allows specifying a value for the requested predicate type.
   */
  FilterValueField<F> getValueField(PredicateType predicateType);

  /**
   * Checks whether the given column sort value matches the given predicate type and value.
   *
   * @param predicateType   The predicate type to apply.
   * @param columnSortValue The column sort value to check.
   * @param value           The predicate value.
   * @return true if the column sort value matches, false otherwise.
   */
  boolean matches(PredicateType predicateType, T columnSortValue, F value);
}
