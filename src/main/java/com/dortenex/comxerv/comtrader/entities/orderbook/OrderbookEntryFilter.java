package com.dortenex.comxerv.comtrader.entities.orderbook;

/**
 * Decides which entries of an orderbook are shown or processed.
 */
public interface OrderbookEntryFilter {
    boolean accepts(Orderbook orderbook, OrderbookEntry orderbookEntry);
    /**
     * @return {@code true} if all entries pass the filter
     */
    boolean acceptsAll();
    OrderbookEntryFilter and(OrderbookEntryFilter other);
}
