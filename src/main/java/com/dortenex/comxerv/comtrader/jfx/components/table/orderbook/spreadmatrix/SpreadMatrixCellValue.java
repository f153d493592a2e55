/*
 * Holds the data behind one spread-matrix cell: the price-grouped buy and sell entries, plus the
 * observable best price and source of each side. The table cell binds to the observable values so
 * the cell text and styling follow live changes. When a side is clicked, the cell reads the first
 * grouped entry of that side through the best-entry methods.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.spreadmatrix;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.BestOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntrySource;
import com.dortenex.comxerv.comtrader.entities.orderbook.PriceGroupedOrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.PriceGroupedOrderbookEntry;

import java.util.List;

import javafx.beans.value.ObservableValue;

public class SpreadMatrixCellValue {

	private final PriceGroupedOrderbookEntries buys;

	private final PriceGroupedOrderbookEntries sells;

	private final ObservableValue<LongDisplayValue> buyPrice;

	private final ObservableValue<LongDisplayValue> sellPrice;

	private final ObservableValue<OrderbookEntrySource> buySource;

	private final ObservableValue<OrderbookEntrySource> sellSource;

	/**
	 * The four observables are taken from each side's best entry once, here. Every getter and
	 * property accessor below returns those same references, and the value getters read their
	 * current value.
	 */
	public SpreadMatrixCellValue(final PriceGroupedOrderbookEntries buys, final PriceGroupedOrderbookEntries sells) {
		this.buys = buys;
		this.sells = sells;
		final BestOrderbookEntry bestBuy = buys.getBestEntry();
		this.buyPrice = bestBuy.priceProperty();
		this.buySource = bestBuy.sourceProperty();
		final BestOrderbookEntry bestSell = sells.getBestEntry();
		this.sellPrice = bestSell.priceProperty();
		this.sellSource = bestSell.sourceProperty();
	}

	public LongDisplayValue getBuyPrice() {
		return buyPrice.getValue();
	}

	public ObservableValue<LongDisplayValue> buyPriceProperty() {
		return buyPrice;
	}

	public LongDisplayValue getSellPrice() {
		return sellPrice.getValue();
	}

	public ObservableValue<LongDisplayValue> sellPriceProperty() {
		return sellPrice;
	}

	public OrderbookEntrySource getBuySource() {
		return buySource.getValue();
	}

	public ObservableValue<OrderbookEntrySource> buySourceProperty() {
		return buySource;
	}

	public OrderbookEntrySource getSellSource() {
		return sellSource.getValue();
	}

	public ObservableValue<OrderbookEntrySource> sellSourceProperty() {
		return sellSource;
	}

	public PriceGroupedOrderbookEntry getBestBuyOrderEntry() {
		return getFirst(buys.getEntries());
	}

	public PriceGroupedOrderbookEntry getBestSellOrderEntry() {
		return getFirst(sells.getEntries());
	}

	/**
	 * Returns null for an empty list, so an empty side gives a null entry to the click handler,
	 * not an exception; otherwise returns the entry at index 0.
	 */
	private PriceGroupedOrderbookEntry getFirst(final List<PriceGroupedOrderbookEntry> entries) {
		return entries.isEmpty() ? null : entries.get(0);
	}
}
