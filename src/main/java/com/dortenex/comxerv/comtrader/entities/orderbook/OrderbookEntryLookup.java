/*
 * Answers whether an order id belongs to us or our user.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

public interface OrderbookEntryLookup {
    boolean isOwnOrder(Long orderId, boolean remote);
    boolean isOwnUserOrder(Long orderId, boolean remote);
}
