/*
 * Wraps a backend implied orderbook entry as an extended entry with its added time, orderbook,
 * direction and ownership flags. The constructor passes the entry itself to the superclass and
 * keeps only its combination provider, which getCombination returns.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

public class BackenImpliedExtendedOrderbookEntry extends ExtendedOrderbookEntry implements BackendImpliedOrder {
	private final ImpliedOrderDataProvider impliedOrderbookEntry;
	
	public BackenImpliedExtendedOrderbookEntry(BackendImpliedOrderbookEntry impliedOrderbookEntry, long addedTimestamp, Orderbook orderbook, Direction direction, boolean isOwnOrder, boolean isOwnUserOrder, boolean tradable) {
		super(impliedOrderbookEntry, addedTimestamp, orderbook, direction, isOwnOrder, isOwnUserOrder, tradable);
		this.impliedOrderbookEntry = impliedOrderbookEntry.getCombination();
	}

	@Override
	public ImpliedOrderDataProvider getCombination() {
		return impliedOrderbookEntry;
	}

	/**
	 * Always true here, since every instance is built from a backend implied entry.
	 */
	@Override
	public Boolean isContainsOnlyBackendIndicativeOrders() {
		return true;
	}
}
