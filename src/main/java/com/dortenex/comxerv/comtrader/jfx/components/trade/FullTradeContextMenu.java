/*
 * Builds a context menu for a selection of full trades, with items chosen by what the trade
 * service allows. A cancel item is added when cancellation is possible and a process item when
 * recall processing is possible, so the menu can end up empty. The static factory builds the menu
 * and then passes it to the override executor, which may change the items as the class annotation
 * configures.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.image.ContextMenuIcon;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.ContextMenuOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

/**
 * Context menu for full trades.
 */
@OverrideGuiConfiguration(field = "items", strategy = ContextMenuOverrideGuiStrategy.class, overrideId = "FullTradeContextMenu")
public class FullTradeContextMenu extends ContextMenu {

    /**
     * Use this factory rather than the constructor: only here are GUI overrides registered and
     * applied, and that happens after the items exist.
     */
    public static ContextMenu createContextMenu(List<FullTrade> trades, ApplicationContext appContext) {
        ContextMenu contextMenu = new FullTradeContextMenu(trades, appContext.getService(TradeService.class));
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(contextMenu);
        return contextMenu;
    }

    protected FullTradeContextMenu(List<FullTrade> trades, TradeService tradeService) {
        if (tradeService.isTradeCancellationPossible(trades)) {
            MenuItem cancel = new MenuItem(Util.getLabel("commons_cancel"));
            cancel.setGraphic(new IconView(ContextMenuIcon.CANCEL.getIconStyleClass()));
            // The handler captures the same list that was checked, so the service acts on the
            // selection as it was when the menu was built, not on any later selection.
            cancel.setOnAction(event -> tradeService.cancelTrades(trades));
            getItems().add(cancel);
        }
        if (tradeService.isTradeRecallProcessingPossible(trades)) {
            MenuItem process = new MenuItem(Util.getLabel("commons_processTrade"));
            // Processing runs on the same captured list; the two checks are independent, so both
            // items may appear together.
            process.setOnAction(event -> tradeService.processRecallTrades(trades));
            process.setGraphic(new IconView(ContextMenuIcon.PROCESS.getIconStyleClass()));
            getItems().add(process);
        }
    }

}
