/*
 * Immutable, serializable record of one saved column filter: column id, predicate type and value.
 * FilterComponent.populate matches the id against table column ids and drops states that match no
 * column.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.state;

import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;

import java.io.Serializable;

public class ColumnFilterState<F extends Serializable> implements Serializable {
	private static final long serialVersionUID = 967289476715717029L;

	private final F value;
	private final PredicateType predicateType;
	private final String columnId;

	public ColumnFilterState(F value, PredicateType predicateType, String columnId) {
		this.value = value;
		this.predicateType = predicateType;
		this.columnId = columnId;
	}

	public F getValue() {
		return value;
	}

	public PredicateType getPredicateType() {
		return predicateType;
	}

	public String getColumnId() {
		return columnId;
	}
}
