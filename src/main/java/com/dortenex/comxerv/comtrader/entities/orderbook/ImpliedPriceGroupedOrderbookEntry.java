/*
 * Price-grouped entry built from an ImpliedOrderbookEntry. The orderbook and direction come from
 * the combination's right side, and the price and time come from the entry. The entry's quantity
 * becomes the firm quantity, while combination, source, tradable quantity and source details are
 * carried over.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import java.util.List;

public class ImpliedPriceGroupedOrderbookEntry extends PriceGroupedOrderbookEntry implements ImpliedOrder {
	private final Combination combination;
	private final OrderbookEntrySource source;
	private final LongDisplayValue tradableQuantity;
	private final List<ImpliedOrderSourceItem> sourceDetails;

	public ImpliedPriceGroupedOrderbookEntry(ImpliedOrderbookEntry impliedOrderbookEntry) {
		// Only the quantity's shift goes to the superclass, and the quantity itself is set
		// afterward as firm quantity. The time is passed as epoch milliseconds.
		super(
			impliedOrderbookEntry.getCombination().getRightSide().getOrderbook(),
			impliedOrderbookEntry.getPrice(),
			impliedOrderbookEntry.getQuantity().getShift(),
			impliedOrderbookEntry.getCombination().getRightSide().getDirection(),
			impliedOrderbookEntry.getTime().getMillis()
		);
		this.combination = impliedOrderbookEntry.getCombination();
		this.setFirmQuantity(impliedOrderbookEntry.getQuantity());
		this.source = impliedOrderbookEntry.getSource();
		this.tradableQuantity = impliedOrderbookEntry.getTradableQuantity();
		this.sourceDetails = impliedOrderbookEntry.getSourceDetails();
	}

	@Override
	public LongDisplayValue getTradableQuantity() {
		return tradableQuantity;
	}

	@Override
	public OrderbookEntrySource getSource() {
		return source;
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
