/*
 * Narrows the detailed orderbook panel to canonical contracts by passing a contract filter to the
 * superclass, and builds the view for each orderbook as an ExtendedOrderbookPane. After the
 * superclass initialization it registers itself with the override executor, which the class
 * annotation points at the bottomToolbar field. Combination changes arrive as event-bus events and
 * reload the entry tables of the affected orderbook.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CloseRemoveOrderbookCallBack;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookTables;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.event.CombinationsChangedEvent;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.google.common.eventbus.Subscribe;

/**
 * A detailed orderbook panel which shows only canonical contracts.
 */
@DraggableComponent(hasPublicAccess = true,
        nameKey = "extendedOrderbookPanel_header_label",
        descriptionKey = "extendedOrderbookPanel_description")
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "ExtendedOrderbookPanel", strategy = BottomToolbarOverrideGuiStrategy.class)
public class ExtendedOrderbookPanel extends DetailedOrderbookPanel {

    public ExtendedOrderbookPanel() {
        super(FXMLLoaderWithContext.getAppContext(), ContractFilters.ONLY_CANONICAL_CONTRACTS_FILTER);
        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Runs after super.initialize, so the FXML-injected bottomToolbar named in the override
        // annotation is in place when the override is applied.
        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    @Override
    public ExtendedOrderbook getOrderbookItem(Orderbook orderbook, OrderbookRemovalCallback orderbookRemovalCallback,
                                              ContractAdditionOrigin contractAdditionOrigin) {
        // Pane close requests go to closeExtendedOrderbookPane, and removal requests go back to
        // this panel's removeOrHideOrderbook. The qualified this is needed because the anonymous
        // class declares a method with the same name, which an unqualified call would resolve to.
        CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack = new CloseRemoveOrderbookCallBack() {
            @Override
            public void closeOrderbookPane(AbstractOrderbookPane abstractOrderbookPane) {
                closeExtendedOrderbookPane(abstractOrderbookPane);
            }

            @Override
            public void removeOrHideOrderbook(Orderbook orderbook) {
                ExtendedOrderbookPanel.this.removeOrHideOrderbook(orderbook);
            }
        };

        // Each pane shares this panel's area choice box and the value of its limit choice box,
        // wrapped in a WeakObservableValue.
        ExtendedOrderbookPane extendedOrderbookPane = new ExtendedOrderbookPane(getAppContext(), orderbook, closeRemoveOrderbookCallBack,
                new WeakObservableValue<>(limitChoiceBox.valueProperty()), getAreaChoiceBox(), true);

        return new ExtendedOrderbook(extendedOrderbookPane, orderbookRemovalCallback, contractAdditionOrigin);
    }

    @Subscribe
    public void handleCombinationChanged(CombinationsChangedEvent event) {
        // Only items whose orderbook equals the event's affected orderbook are reloaded; when none
        // match, the event has no effect.
        orderbooks.stream()
                .filter(extendedOrderbook -> event.getAffectedOrderbook().equals(extendedOrderbook.getOrderbook()))
                .map(ExtendedOrderbook::getOrderbookPane)
                .map(AbstractOrderbookPane::getEntryTables)
                .forEach(ExtendedOrderbookTables::reloadOrderbookEntries);
    }
}
