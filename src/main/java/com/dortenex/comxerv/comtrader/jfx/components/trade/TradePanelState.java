/*
 * Holds a snapshot of a trade panel's view settings, with the bottom toolbar part kept by the
 * superclass. Every field is final and set once in the constructor. The column filters are copied
 * into a new list on the way in. getColumnFilters then returns that internal list itself, not a
 * copy.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateTypeFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.filter.state.ColumnFilterState;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TradePanelState<T extends Trade> extends PanelWithBottomToolbarState {

    private final StorableTableLayoutDescriptor<T> tradeTableDescriptor;

    private final boolean menuExpanded;

    private final List<ColumnFilterState<?>> columnFilters;

    private final DateTypeFilterChoice dateTypeFilterChoice;

    private final int dateFilterOffset;

    private final int timeframeMin;

    private final int timeframeMax;

    private final int hourInterval;

    private final boolean automaticReload;

    private final boolean showDecomposedTrades;

    /**
     * Values are stored as given, with no range or null checks except on columnFilters. For
     * example, timeframeMin may be larger than timeframeMax.
     */
    public TradePanelState(StorableTableLayoutDescriptor<T> tradeTableDescriptor, boolean menuExpanded,
            BottomToolbarStoredState bottomToolbarStoredState, Collection<ColumnFilterState<?>> columnFilters,
            DateTypeFilterChoice dateTypeFilterChoice, int dateFilterOffset, int timeframeMin, int timeframeMax,
            int hourInterval, boolean automaticReload, boolean showDecomposedTrades) {
        super(bottomToolbarStoredState);
        this.tradeTableDescriptor = tradeTableDescriptor;
        this.menuExpanded = menuExpanded;
        this.dateTypeFilterChoice = dateTypeFilterChoice;
        this.dateFilterOffset = dateFilterOffset;
        this.timeframeMin = timeframeMin;
        this.timeframeMax = timeframeMax;
        this.hourInterval = hourInterval;
        this.automaticReload = automaticReload;
        // The copy means later changes to the caller's collection do not reach this state. Passing
        // null throws a NullPointerException from the ArrayList constructor.
        this.columnFilters = new ArrayList<>(columnFilters);
        this.showDecomposedTrades = showDecomposedTrades;
    }

    public DateTypeFilterChoice getDateTypeFilterChoice() {
        return dateTypeFilterChoice;
    }

    public int getDateFilterOffset() {
        return dateFilterOffset;
    }

    public StorableTableLayoutDescriptor<T> getTradeTableDescriptor() {
        return tradeTableDescriptor;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }

    /**
     * Returns the internal list, so changes made through it change this state.
     */
    public List<ColumnFilterState<?>> getColumnFilters() {
        return columnFilters;
    }

    public int getTimeframeMin() {
        return timeframeMin;
    }

    public int getTimeframeMax() {
        return timeframeMax;
    }

    public int getHourInterval() {
        return hourInterval;
    }

    public boolean isAutomaticReload() {
        return automaticReload;
    }

    public boolean isShowDecomposedTrades() {
        return showDecomposedTrades;
    }

}
