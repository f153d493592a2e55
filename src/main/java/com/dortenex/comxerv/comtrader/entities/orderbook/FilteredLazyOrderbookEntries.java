/*
 * Wraps LazyOrderbookEntries so that every combination passed to
 * updateCombinationsForImpliedOrders is first mapped through clone with the filter given at
 * construction. The resulting list, not the caller's collection, goes to the superclass.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * Subclass of {@link LazyOrderbookEntries} which accept a filter to be applied on implied orders.
 */
public class FilteredLazyOrderbookEntries extends LazyOrderbookEntries {

	private final OrderbookEntryFilter filter;


	public FilteredLazyOrderbookEntries(OrderbookEntryFilter filter) {
		this.filter = filter;
	}

	@Override
	public void updateCombinationsForImpliedOrders(Collection<Combination> combinations) {
		super.updateCombinationsForImpliedOrders(getFilteredCombinations(combinations));
	}

	private Collection<Combination> getFilteredCombinations(Collection<Combination> combinations) {
		// Builds a new list with one clone per input combination, kept in input order.
		return combinations.stream().map(combination -> combination.clone(filter)).collect(Collectors.toList());
	}
}
