/*
 * Orderbook entry for a backend implied order that records a tradable quantity separately from its
 * quantity and keeps the combination provider describing the order. The constructor fixes the
 * source as BACKEND_IMPLIED_ORDER, with a regular type, no execution restriction, zero for the
 * last argument and the current time.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import org.joda.time.DateTime;

public class BackendImpliedOrderbookEntry extends OrderbookEntry implements BackendImpliedOrder {
	private final LongDisplayValue tradableQuantity;
	private final ImpliedOrderDataProvider combination;
	
	public BackendImpliedOrderbookEntry(Long id, LongDisplayValue price, LongDisplayValue quantity, LongDisplayValue tradableQuantity, ImpliedOrderDataProvider combination) {
		super(id, price, quantity, DateTime.now(), OrderType.REGULAR, OrderbookEntrySource.BACKEND_IMPLIED_ORDER, ExecutionRestriction.NONE, 0L);
		this.combination = combination;
		this.tradableQuantity = tradableQuantity;
	}

	public LongDisplayValue getTradableQuantity() {
		return tradableQuantity;
	}

	@Override
	public ImpliedOrderDataProvider getCombination() {
		return combination;
	}
}
