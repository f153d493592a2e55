/*
 * Holds a spread matrix panel's stored state: the bottom toolbar state kept by the superclass,
 * plus a product name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.spread;

import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;

public class SpreadMatrixPanelState extends PanelWithBottomToolbarState {

    private final String productName;

    public SpreadMatrixPanelState(BottomToolbarStoredState bottomToolbarStoredState, String productName) {
        super(bottomToolbarStoredState);
        // The product name is stored as given, without a null check, and cannot change afterwards.
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
