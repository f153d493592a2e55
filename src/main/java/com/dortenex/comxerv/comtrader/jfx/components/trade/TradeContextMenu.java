/*
 * Builds a context menu for half trades that offers a recall item only when the trade service says
 * recall is possible for the given trades; otherwise the menu is empty. The static factory builds
 * the menu, then registers it with the override executor, which may change its items as the class
 * annotation configures.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.image.ContextMenuIcon;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.ContextMenuOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

/**
 * Context menu for half trades.
 */
@OverrideGuiConfiguration(field = "items", strategy = ContextMenuOverrideGuiStrategy.class, overrideId = "TradeContextMenu")
public class TradeContextMenu extends ContextMenu {

    /**
     * Use this factory rather than the constructor, since only here are the GUI overrides applied,
     * and that happens after the recall item has been added.
     */
    public static ContextMenu createContextMenu(List<HalfTrade> trades, ResponseHandler responseHandler, ApplicationContext appContext) {
        ContextMenu contextMenu = new TradeContextMenu(trades, appContext.getService(TradeService.class), responseHandler);
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(contextMenu);
        return contextMenu;
    }

    protected TradeContextMenu(List<HalfTrade> trades, TradeService tradeService, ResponseHandler responseHandler) {
        if (tradeService.isTradeRecallPossible(trades)) {
            MenuItem recall = new MenuItem(Util.getLabel("commons_recall"));
            // Gives the item a fixed identifier that does not depend on its localized label.
            recall.setId("recallTradeButton");
            recall.setGraphic(new IconView(ContextMenuIcon.RECALL.getIconStyleClass()));
            // The handler captures the checked list and passes the factory's response handler on
            // to the service unchanged.
            recall.setOnAction(event -> tradeService.recallTrades(trades, responseHandler));
            getItems().add(recall);
        }
    }
}
