/*
 * A computed entry list that is always empty: size 0, an immutable empty list, and one best entry
 * fixed in the constructor. Listener registration is ignored because the contents never change, so
 * no batch is ever reported.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;

import java.util.Collections;
import java.util.List;

public class EmptyComputedOrderbookEntries<E extends CommonOrderbookEntry> implements ComputedOrderbookEntries<E> {

    private final BestOrderbookEntry bestOrderbookEntry;

    /**
     * The best entry gets a zero quantity, a zero own quantity and the OUTRIGHT source, so callers
     * read non-null values for these. Its price and indicative properties stay null.
     */
    protected EmptyComputedOrderbookEntries() {
        bestOrderbookEntry = new BestOrderbookEntry();
        bestOrderbookEntry.setQuantity(LongDisplayValue.ZERO); // use non nullable default value before best orderbook entry is actually calculated
        bestOrderbookEntry.setOwnQuantity(LongDisplayValue.ZERO);
        bestOrderbookEntry.setSource(OrderbookEntrySource.OUTRIGHT);
    }

    @Override
    public List<E> getEntries() {
        return Collections.emptyList();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public BestOrderbookEntry getBestEntry() {
        return bestOrderbookEntry;
    }

    /**
     * Nothing to keep: with no entries there is never an update to report.
     */
    @Override
    public void addListener(BatchUpdateListener<E> listener) {
        // do nothing
    }

    @Override
    public void removeListener(BatchUpdateListener<E> listener) {
        // do nothing
    }
}
