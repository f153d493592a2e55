package com.dortenex.comxerv.comtrader.service.orderentry.action;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;

import java.util.Optional;

public interface OrderActionsService {
    Order createOrderFromOrderbookEntry(CommonOrderbookEntry commonOrderbookEntry, PreparedOrderQuantitySelector quantitySelector);

    Optional<Order> getOriginalOrder(CommonOrderbookEntry commonOrderbookEntry);

    /**
     * Selects which quantity of the orderbook entry becomes the new order's remaining quantity:
     * firm, tradable, accumulated, own firm, or the firm quantity and else the indicative one.
     */
    enum PreparedOrderQuantitySelector {
        FIRM, ACCUMULATED, OWN_FIRM, TRADABLE, FIRM_OR_INDICATIVE
    }
}
