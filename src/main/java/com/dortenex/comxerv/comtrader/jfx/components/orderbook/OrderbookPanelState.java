/*
 * Holds an orderbook panel's saved settings: the delivery-date filter choice, book depth,
 * orderbook ids, product ids and delivery area id. The bottom toolbar state is passed on to
 * PanelWithBottomToolbarState. Every field is final and set once in the constructor. The lists are
 * kept as passed and are not copied, so a caller that changes them afterwards changes this state.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.PersistentOrderbookId;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryDateFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;

import java.util.List;

public class OrderbookPanelState extends PanelWithBottomToolbarState {

    private final DeliveryDateFilterChoice deliveryDateFilterChoice;

    private final int orderbookDepth;

    /**
     * Books are stored by persistent id rather than as Orderbook objects.
     */
    private final List<PersistentOrderbookId> orderbookIds;

    private final List<String> productIds;

    /**
     * Not checked for null here.
     */
    private final String deliveryAreaEntityId;

    public OrderbookPanelState(DeliveryDateFilterChoice deliveryDateFilterChoice, int orderbookDepth,
            BottomToolbarStoredState bottomToolbarStoredState, List<PersistentOrderbookId> orderbookIds,
            List<String> productIds, String deliveryAreaEntityId) {
        super(bottomToolbarStoredState);
        this.deliveryDateFilterChoice = deliveryDateFilterChoice;
        this.orderbookDepth = orderbookDepth;
        this.orderbookIds = orderbookIds;
        this.productIds = productIds;
        this.deliveryAreaEntityId = deliveryAreaEntityId;
    }

    public List<PersistentOrderbookId> getOrderbookIds() {
        return orderbookIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public String getDeliveryAreaEntityId() {
        return deliveryAreaEntityId;
    }

    public int getOrderbookDepth() {
        return orderbookDepth;
    }

    public DeliveryDateFilterChoice getDeliveryDateFilterChoice() {
        return deliveryDateFilterChoice;
    }

}
