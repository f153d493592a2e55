/*
 * Read access to a computed list of orderbook entries, with its size and best entry, and batched
 * update listeners.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdatable;

import java.util.List;

public interface ComputedOrderbookEntries<E extends CommonOrderbookEntry> extends BatchUpdatable<E> {

    List<E> getEntries();

    int size();

    BestOrderbookEntry getBestEntry();

}
