/*
 * Placeholder label that says there are too few trades for the contract, and also names the market
 * area when the base class picks the area-specific text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.util.Util;

public class NotEnoughDataPlaceholder extends ContractAndMarketAreaDependentLabel {

    @Override
    protected String getText(Contract contract) {
        return Util.getLabel("chartPanel_qty_chart_insufficient_nbr_trades_noDA", contract.getName());
    }

    @Override
    protected String getText(Contract contract, MarketArea marketArea) {
        return Util.getLabel("chartPanel_qty_chart_insufficient_nbr_trades", contract.getName(), marketArea.getName());
    }

}
