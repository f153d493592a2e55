/*
 * Immutable snapshot of the basket panel's restorable layout. It holds the basket table's column
 * layout and whether the side menu was expanded, and it passes the bottom toolbar state up to
 * PanelWithBottomToolbarState.
 */
package com.dortenex.comxerv.comtrader.jfx.components.basket;

import com.dortenex.comxerv.comtrader.entities.BasketEntry;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;

public class BasketPanelState extends PanelWithBottomToolbarState {
    /**
     * Stored layout of the basket entries table, kept as given, with no copy or null check.
     */
    private final StorableTableLayoutDescriptor<BasketEntry> basketTableDescriptor;
    private final boolean menuExpanded;

    /**
     * All three values are fixed at construction; the toolbar state is held by the superclass
     * rather than here.
     */
    public BasketPanelState(StorableTableLayoutDescriptor<BasketEntry> basketTableDescriptor, boolean menuExpanded, BottomToolbarStoredState bottomToolbarStoredState) {
        super(bottomToolbarStoredState);
        this.basketTableDescriptor = basketTableDescriptor;
        this.menuExpanded = menuExpanded;
    }

    public StorableTableLayoutDescriptor<BasketEntry> getBasketTableDescriptor() {
        return basketTableDescriptor;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }
}
