package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.ChoiceBoxOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionService;
import com.dortenex.comxerv.comtrader.service.trade.TradingAction;
import com.dortenex.ui.jfx.util.FxUtil;

/**
 * Lists the trading actions the current user may use for the set orderbook entry type. setType
 * stores the type and reloads the list on the FX thread. populate fetches the actions for that
 * type and then applies the GUI override configurations to the listed items. The box stays empty
 * until populate or setType is called.
 */
@OverrideGuiConfiguration(field = "listedItems", overrideId = "TradingActionChoiceBox", strategy = ChoiceBoxOverrideGuiStrategy.class)
public class TradingActionChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<TradingAction> {

    private final OverrideGuiConfigurationsExecutor overrideGuiConfigurationsExecutor;
    private final TradingActionService tradingActionService;
    /**
     * Null until setType is called. A direct call to populate before that passes null to the
     * service.
     */
    private OrderbookEntryType type;

    @SuppressWarnings("unused")
    public TradingActionChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public TradingActionChoiceBox(ApplicationContext appContext) {
        this.overrideGuiConfigurationsExecutor = appContext.getService(OverrideGuiConfigurationsExecutor.class);
        this.tradingActionService = appContext.getService(TradingActionService.class);
    }

    public void populate() {
        this.setListedItems(tradingActionService.getTradingActionsOfCurrentUser(type));
        // Overrides are applied after the items are set, so they act on the freshly loaded list.
        this.overrideGuiConfigurationsExecutor.registerAndApply(this);
    }

    public OrderbookEntryType getType() {
        return type;
    }

    public void setType(OrderbookEntryType type) {
        this.type = type;
        // The list is rebuilt on the FX thread because it changes the displayed items.
        FxUtil.runInFxThread(this::populate);
    }
}
