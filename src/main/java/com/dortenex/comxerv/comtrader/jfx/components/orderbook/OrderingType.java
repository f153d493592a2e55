/*
 * Sort orders for orderbooks, each with a short label that getDisplayName returns.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

public enum OrderingType implements DisplayName {

    BY_NAME("A-Z"), BY_DELIVERY_START("D\u2192"), BY_DELIVERY_END("\u2192D");

    /**
     * Set only by the constructor.
     */
    private String displayName;

    private OrderingType(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

}
