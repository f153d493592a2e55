/*
 * Holds the saved layout of a single-contract orderbook panel: the orderbook depth, whether the
 * menu is expanded and the orderbook id. The bottom toolbar state is passed up to
 * PanelWithBottomToolbarState. Every field is final and set only in the constructor, so an
 * instance is a fixed snapshot that is read back through its getters.
 */
package com.dortenex.comxerv.comtrader.jfx.components.singlecontract;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;

public class SingleContractOrderbookPanelState<T extends Orderbook> extends PanelWithBottomToolbarState {

    private final int orderbookDepth;
    private final boolean menuExpanded;
    private final String orderbookId;

    public SingleContractOrderbookPanelState(int orderbookDepth, boolean menuExpanded, BottomToolbarStoredState bottomToolbarStoredState, String orderbookId) {
        super(bottomToolbarStoredState);
        this.orderbookDepth = orderbookDepth;
        this.menuExpanded = menuExpanded;
        this.orderbookId = orderbookId;
    }

    public int getOrderbookDepth() {
        return orderbookDepth;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }

    public String getOrderbookId() {
        return orderbookId;
    }
}
