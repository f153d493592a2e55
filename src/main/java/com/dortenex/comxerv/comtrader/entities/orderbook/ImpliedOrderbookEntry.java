/*
 * Orderbook entry created for an implied price. Each one gets a fresh negative id, the current
 * time, regular order type, no execution restriction and the IMPLIED_PRICE_RULE source. It also
 * carries the combination, tradable quantity and source details it was built from.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;

public class ImpliedOrderbookEntry extends OrderbookEntry implements ImpliedOrder {
	private final Combination combination;
	private final LongDisplayValue tradableQuantity;
	private final List<ImpliedOrderSourceItem> sourceDetails;
	/**
	 * Static, so the counter is shared by all instances and threads. Starting at -1,
	 * decrementAndGet yields -2 for the first entry, then -3, keeping implied ids negative.
	 */
	public static final AtomicLong ID_COUNTER = new AtomicLong(-1); // We need to have unique order ids

	public ImpliedOrderbookEntry(LongDisplayValue price, LongDisplayValue quantity, LongDisplayValue tradableQuantity, Combination combination, List<ImpliedOrderSourceItem> sourceDetails) {
		super(
			ID_COUNTER.decrementAndGet(),
			price,
			quantity,
			DateTime.now(),
			OrderType.REGULAR,
			OrderbookEntrySource.IMPLIED_PRICE_RULE,
			ExecutionRestriction.NONE,
			0L
		);
		this.combination = combination;
		this.tradableQuantity = tradableQuantity;
		this.sourceDetails = sourceDetails;
	}

	/**
	 * Resolved through the combination's right side, so it depends on the combination passed to
	 * the constructor.
	 */
	public Orderbook getOrderbook() {
		return combination.getRightSide().getOrderbook();
	}

	public LongDisplayValue getTradableQuantity() {
		return tradableQuantity;
	}

	@Override
	public Combination getCombination() {
		return combination;
	}

	@Override
	public List<ImpliedOrderSourceItem> getSourceDetails() {
		return sourceDetails;
	}
}
