/*
 * Shows modal popups that let the user act on one or more trades, and a popup summarising the
 * result of a cancellation. Each call builds a fresh Stage, registers it with CloseAfterLogout on
 * the event bus, makes it modal, sets a panel scene, lets WindowService decorate it, then sets a
 * title and shows it at a fixed width of 590 with resizing disabled. The window service and event
 * bus are fetched from the ApplicationContext once at construction, and the context itself is kept
 * because every panel is built with it.
 */
package com.dortenex.comxerv.comtrader.jfx.service.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradePopupPanel;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradesCanceledPopupPanel;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradesPopupPanel;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.util.CloseAfterLogout;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessingUserInterface;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.ModalStages;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.function.Consumer;

import javafx.scene.Scene;
import javafx.stage.Stage;

@Singleton
public class TradePopupService implements TradeProcessingUserInterface {

    private final WindowService windowService;
    private final EventBus eventBus;
    private final ApplicationContext applicationContext;

    @Inject
    public TradePopupService(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        this.windowService = applicationContext.getService(WindowService.class);
        this.eventBus = applicationContext.getService(EventBus.class);
    }


    @Override
    public void showTradesForProcessing(List<FullTrade> trades, Mode mode, Consumer<TradeState> selectedUserAction) {
        Stage stage = new Stage();
        CloseAfterLogout.register(eventBus, stage);
        ModalStages.makeModal(stage);

        // Wraps the caller's callback so the chosen state is passed on first and the stage closed
        // afterwards; if the callback throws, the stage stays open.
        Consumer<TradeState> closeAndProcessUserAction = tradeState -> {
            selectedUserAction.accept(tradeState);
            stage.close();
        };

        // Show a single trade panel when there is only one trade
        if (trades.size() == 1) {
            final TradePopupPanel singleTradePanel = new TradePopupPanel(applicationContext, trades.get(0), closeAndProcessUserAction, mode);
            stage.setScene(new Scene(singleTradePanel));
        } else {
            // Any other count, including an empty list, goes to the multi-trade panel.
            final TradesPopupPanel multiTradePanel = new TradesPopupPanel(applicationContext, trades, closeAndProcessUserAction, mode);
            stage.setScene(new Scene(multiTradePanel));
        }

        windowService.decorateWindow(stage);
        // Title follows the mode: CANCEL and CREATE get their own labels, and every other mode
        // gets the generic processing title.
        if (Mode.CANCEL == mode) {
            stage.setTitle(Util.getLabel("tradeCancellationConfirmationPanel_cancel_title"));
        } else if (Mode.CREATE == mode) {
            stage.setTitle(Util.getLabel("bespokeTradesPanel_prearrangedTradeConfirmation_title"));
        } else {
            stage.setTitle(Util.getLabel("commons_processTrade"));
        }

        stage.setWidth(590);
        stage.setResizable(false);
        stage.show();
    }

    @Override
    public void showTradesCancelledPopup(List<FullTrade> trades, int cancelled, int failures) {
        Stage stage = new Stage();
        CloseAfterLogout.register(eventBus, stage);
        ModalStages.makeModal(stage);

        // The panel gets stage::close as its only callback, so closing the popup is left to the
        // panel.
        stage.setScene(new Scene(new TradesCanceledPopupPanel(applicationContext, trades, cancelled, failures, stage::close)));
        windowService.decorateWindow(stage);
        stage.setTitle(Util.getLabel("tradeCancellationConfirmationPanel_cancel_title"));

        stage.setWidth(590);
        stage.setResizable(false);
        stage.show();
    }
}
