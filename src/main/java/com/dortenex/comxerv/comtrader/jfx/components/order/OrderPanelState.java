/*
 * Holds the saved state of an order panel: the order table layout descriptor, whether its menu is
 * expanded, its column filters, and the bottom toolbar state passed to the superclass. The values
 * are set once in the constructor and read back through getters.
 */
package com.dortenex.comxerv.comtrader.jfx.components.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderPanelState extends PanelWithBottomToolbarState {
    private final StorableTableLayoutDescriptor<Order> orderTableViewDescriptor;
    private final boolean menuExpanded;
    private final List<ColumnFilterState<?>> columnFilters;

    public OrderPanelState(StorableTableLayoutDescriptor<Order> orderTableViewDescriptor,
            boolean menuExpanded,
            BottomToolbarStoredState bottomToolbarStoredState,
            Collection<ColumnFilterState<?>> columnFilters) {
        super(bottomToolbarStoredState);
        this.orderTableViewDescriptor = orderTableViewDescriptor;
        this.menuExpanded = menuExpanded;
        // The filters are copied into a new list, so later changes to the caller's collection do
        // not reach this state; a null collection makes the ArrayList constructor throw.
        this.columnFilters = new ArrayList<>(columnFilters);
    }

    public StorableTableLayoutDescriptor<Order> getOrderTableViewDescriptor() {
        return orderTableViewDescriptor;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }

    /**
     * Returns the internal list itself, so anything changed through it changes this state too.
     */
    public List<ColumnFilterState<?>> getColumnFilters() {
        return columnFilters;
    }
}
