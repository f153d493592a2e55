/*
 * Holds the storable table layout descriptor for trading limits, fixed at construction, so a
 * trading limit panel's table layout can be carried as state and read back through its single
 * getter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.limit;

import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;

public class TradingLimitPanelState {

    private final StorableTableLayoutDescriptor<TradingLimit> tradingLimitTableDescriptor;

    public TradingLimitPanelState(final StorableTableLayoutDescriptor<TradingLimit> tradingLimitTableDescriptor) {
        this.tradingLimitTableDescriptor = tradingLimitTableDescriptor;
    }

    /**
     * @return the tradingLimitTableDescriptor
     */
    public StorableTableLayoutDescriptor<TradingLimit> getTradingLimitTableDescriptor() {
        return tradingLimitTableDescriptor;
    }
}
