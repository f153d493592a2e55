/*
 * Mirrors the entries of another OrderbookEntries that a filter accepts for a given orderbook. The
 * current entries are copied once at construction. After that, added items pass through the
 * filter, removed items are forwarded without it, and batch start and finish are relayed, so this
 * list's own listeners see the same batches. The listener lives in a field as long as this object
 * and is registered wrapped in a WeakBatchUpdateListener.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;

public class FilteredOrderbookEntries extends OrderbookEntries {

    private final BatchUpdateListener<OrderbookEntry> listener;

    public FilteredOrderbookEntries(
            Orderbook orderbook,
            OrderbookEntries wrapped,
            OrderbookEntryFilter filter) {

        // Uses the same side as the wrapped list.
        super(wrapped.getDirection());

        // The initial copy keeps the order in which the wrapped list returns its entries.
        for (OrderbookEntry entry : wrapped.getEntries()) {
            if (filter.accepts(orderbook, entry)) {
                this.add(entry);
            }
        }

        this.listener = new BatchUpdateListener<OrderbookEntry>() {

            @Override
            public NotificationResult batchStarted() {
                // This calls the outer object's inherited batch handling, not this listener's
                // method, which would recurse.
                FilteredOrderbookEntries.super.batchStarted();
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult batchFinished() {
                FilteredOrderbookEntries.super.batchFinished();
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult itemAdded(OrderbookEntry item) {
                if (filter.accepts(orderbook, item)) {
                   FilteredOrderbookEntries.super.add(item);
                }

                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult itemRemoved(OrderbookEntry item) {
                // Removals skip the filter, so every item removed from the wrapped list is passed
                // to remove here, whether or not it was accepted.
                FilteredOrderbookEntries.super.remove(item);
                return NotificationResult.RETAIN_LISTENER;
            }
        };

        // The field above holds the only strong reference to the listener shown here, which keeps
        // it reachable while this object is.
        wrapped.addListener(new WeakBatchUpdateListener<>(listener));
    }

}
