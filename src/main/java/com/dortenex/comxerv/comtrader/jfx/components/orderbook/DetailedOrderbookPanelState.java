/*
 * Holds a panel's base state, its ordering type and whether its menu is expanded, in final fields
 * set only by the constructor, so a created instance cannot be changed through this class.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

public class DetailedOrderbookPanelState {
    
    private final OrderbookPanelState orderbookPanelState;
    private final OrderingType orderingType;
    private final boolean menuExpanded;

    public DetailedOrderbookPanelState(final OrderbookPanelState orderbookPanelState, final OrderingType orderingType, final boolean menuExpanded) {
        this.orderbookPanelState = orderbookPanelState;
        this.orderingType = orderingType;
        this.menuExpanded = menuExpanded;
    }

    public OrderingType getOrderingType() {
        return orderingType;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }

    public OrderbookPanelState getOrderbookPanelState() {
        return orderbookPanelState;
    }

}
