/*
 * Callback for removing or hiding an orderbook, removing a single item and, optionally, hearing
 * that an orderbook was updated.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;

public interface OrderbookRemovalCallback {

    void removeOrHideOrderbook(Orderbook orderbook);

    void removeOrderbookItem(OrderbookValueWrapper removedItem);

    /**
     * Implementors that ignore updates can keep this no-op default.
     */
    default void updatedItem(Orderbook orderbook, Boolean compaundContractStatusChanged) {
        // Do nothing by default
    }

}
