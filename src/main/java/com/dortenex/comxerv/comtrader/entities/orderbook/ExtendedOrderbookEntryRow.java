/*
 * Pairs one buy entry and one sell entry into a row; either one is stored as given, null included.
 * getOrderbookEntry returns the buy entry for BUY and the sell entry for any other direction.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

public class ExtendedOrderbookEntryRow {
    private final ExtendedOrderbookEntry buyOrderbookEntry;
    private final ExtendedOrderbookEntry sellOrderbookEntry;

    public ExtendedOrderbookEntryRow(ExtendedOrderbookEntry buyOrderbookEntry, ExtendedOrderbookEntry sellOrderbookEntry) {
        this.buyOrderbookEntry = buyOrderbookEntry;
        this.sellOrderbookEntry = sellOrderbookEntry;
    }

    public ExtendedOrderbookEntry getOrderbookEntry(Direction direction) {
        return (direction == Direction.BUY) ? buyOrderbookEntry : sellOrderbookEntry;
    }

    public ExtendedOrderbookEntry getBuyOrderbookEntry() {
        return buyOrderbookEntry;
    }

    public ExtendedOrderbookEntry getSellOrderbookEntry() {
        return sellOrderbookEntry;
    }
}
