/*
 * Row factory for half-trade tables whose right-click menu comes from the generic
 * TradeContextMenu, which is given a callback for the menu action's response.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradeContextMenu;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;

import javafx.scene.control.ContextMenu;

public class HalfTradeRowFactory extends TradeRowFactory<HalfTrade> {

    @Override
    public ContextMenu getTradeContextMenu(List<HalfTrade> trades, ApplicationContext appContext) {
        return TradeContextMenu.createContextMenu(trades, response -> {
            // Only a SUCCESS response shows the recall confirmation dialog; any other status is
            // ignored here, and the dialog service is fetched from the factory's own context.
            if (ResponseStatus.SUCCESS.equals(response.getStatus())) {
                getAppContext().getService(UserAlertService.class).showConfirmationDialog(
                    Util.getLabel("commons_recall"), Util.getLabel("tradeRecallPopup_info"));
            }
        }, appContext);
    }
}
