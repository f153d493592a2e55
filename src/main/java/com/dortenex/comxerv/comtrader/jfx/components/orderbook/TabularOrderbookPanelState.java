/*
 * Saved state of a tabular orderbook panel. It nests OrderbookPanelState together with the table
 * layout descriptor and whether the menu was expanded. OwnMarketPanelState wraps this state in
 * turn, so an own-market panel reaches the general panel settings through two getters.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;

public class TabularOrderbookPanelState<O extends OrderbookValueWrapper> {

    private final OrderbookPanelState orderbookPanelState;

    /**
     * Typed with the panel's row type O, which must extend OrderbookValueWrapper.
     */
    private final StorableTableLayoutDescriptor<O> orderbookTableDescriptor;

    private final boolean menuExpanded;

    public TabularOrderbookPanelState(OrderbookPanelState orderbookPanelState,
            StorableTableLayoutDescriptor<O> orderbookTableDescriptor, boolean menuExpanded) {
        super();
        this.orderbookPanelState = orderbookPanelState;
        this.orderbookTableDescriptor = orderbookTableDescriptor;
        this.menuExpanded = menuExpanded;
    }

    public StorableTableLayoutDescriptor<O> getOrderbookTableDescriptor() {
        return orderbookTableDescriptor;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }

    public OrderbookPanelState getOrderbookPanelState() {
        return orderbookPanelState;
    }

}
