/*
 * Holds the saved state of a trade chart panel: the bottom toolbar state, handed to the parent
 * class, plus the ids of the selected contract and market area, which are stored without null
 * checks.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;

public class TradeChartPanelState extends PanelWithBottomToolbarState {
    private final Long contractId;
    private final String marketAreaId;

    public TradeChartPanelState(BottomToolbarStoredState bottomToolbarStoredState, Long contractId, String marketAreaId) {
        super(bottomToolbarStoredState);
        this.contractId = contractId;
        this.marketAreaId = marketAreaId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getMarketAreaId() {
        return marketAreaId;
    }
}
