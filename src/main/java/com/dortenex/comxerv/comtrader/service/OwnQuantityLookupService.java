package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryLookup;

/**
 * Interface provides evaluation whether given order is related to the
 * logged in user.
 */
public interface OwnQuantityLookupService extends OrderbookEntryLookup {
    /**
     * Checks balancing-group, product and area assignments, not whether the current user placed
     * the order.
     */
    boolean isOwnOrder(Order order);
    /**
     * True only when the order's user equals the current user.
     */
    boolean isOwnUserOrder(Order order);
}
