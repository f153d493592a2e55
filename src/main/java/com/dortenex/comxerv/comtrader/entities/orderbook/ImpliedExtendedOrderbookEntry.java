/*
 * Extended orderbook entry built from an ImpliedOrderbookEntry. It keeps that entry's combination,
 * source and source details, and holds its tradable quantity in a JavaFX property that
 * getTradableQuantity reads back.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class ImpliedExtendedOrderbookEntry extends ExtendedOrderbookEntry implements ImpliedOrder {

	private final Combination combination;
	private final ObjectProperty<LongDisplayValue> tradableQuantity;
	private final OrderbookEntrySource source;
	private final List<ImpliedOrderSourceItem> sourceDetails;

	public ImpliedExtendedOrderbookEntry(ImpliedOrderbookEntry impliedOrderbookEntry) {
		super(impliedOrderbookEntry);

		this.combination = impliedOrderbookEntry.getCombination();
		// The property is only given the value present at construction and is not bound to the
		// source entry.
		this.tradableQuantity = new SimpleObjectProperty<>(impliedOrderbookEntry.getTradableQuantity());
		this.source = impliedOrderbookEntry.getSource();
		this.sourceDetails = impliedOrderbookEntry.getSourceDetails();

		// An entry counts as tradable only when the tradable quantity value is above zero, so zero
		// leaves both the tradable and accumulated-tradable flags false.
		boolean tradable = impliedOrderbookEntry.getTradableQuantity().getValue() > 0;
		this.setTradable(tradable);
		setAccumulatedTradable(tradable);
	}

	@Override
	public Combination getCombination() {
		return combination;
	}

	@Override
	public LongDisplayValue getTradableQuantity() {
		return tradableQuantity.get();
	}

	@Override
	public OrderbookEntrySource getSource() {
		return source;
	}

	@Override
	public List<ImpliedOrderSourceItem> getSourceDetails() {
		return sourceDetails;
	}
}
