/*
 * Row factory for full-trade tables that reuses the shared row behaviour of TradeRowFactory and
 * supplies the right-click menu built by FullTradeContextMenu for the currently selected full
 * trades.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.components.trade.FullTradeContextMenu;

import java.util.List;

import javafx.scene.control.ContextMenu;

public class FullTradeRowFactory extends TradeRowFactory<FullTrade> {

    @Override
    public ContextMenu getTradeContextMenu(List<FullTrade> trades, ApplicationContext appContext) {
        return FullTradeContextMenu.createContextMenu(trades, appContext);
    }
}
