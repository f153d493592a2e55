/*
 * Saved state of an own-market panel: the tabular orderbook panel state plus a step size for each
 * product.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.market.AbstractMarketOrderWrapper;

import java.util.Map;

public class OwnMarketPanelState<O extends AbstractMarketOrderWrapper> {

    /**
     * Keyed by product id string, like productIds in OrderbookPanelState. The map is kept as
     * passed and is not copied.
     */
    private final Map<String, LongDisplayValue> productIdStepSize;

    private final TabularOrderbookPanelState<O> tabularOrderbookPanelState;

    public OwnMarketPanelState(TabularOrderbookPanelState<O> tabularOrderbookPanelState,
            Map<String, LongDisplayValue> productIdStepSize) {
        super();
        this.tabularOrderbookPanelState = tabularOrderbookPanelState;
        this.productIdStepSize = productIdStepSize;
    }

    public Map<String, LongDisplayValue> getProductIdStepSize() {
        return productIdStepSize;
    }

    public TabularOrderbookPanelState<O> getTabularOrderbookPanelState() {
        return tabularOrderbookPanelState;
    }

}
