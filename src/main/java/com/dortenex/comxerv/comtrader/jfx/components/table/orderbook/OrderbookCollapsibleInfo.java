/*
 * Pairs a row's collapsed flag with its read-only needsMore flag so that a cell can read, observe
 * and toggle them.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;

public class OrderbookCollapsibleInfo {
    private final ReadOnlyBooleanProperty needsMore;
    private final BooleanProperty collapsed;

    /**
     * Keeps the given properties themselves, not their values, so setCollapsed changes the
     * caller's property; collapsed comes first in the argument list.
     */
    public OrderbookCollapsibleInfo(BooleanProperty collapsed, ReadOnlyBooleanProperty needsMore) {
        this.collapsed = collapsed;
        this.needsMore = needsMore;
    }

    public boolean getCollapsed() {
        return collapsed.get();
    }

    public BooleanProperty collapsedProperty() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed.set(collapsed);
    }

    public boolean getNeedsMore() {
        return needsMore.get();
    }

    public ReadOnlyBooleanProperty needsMoreProperty() {
        return needsMore;
    }
}
