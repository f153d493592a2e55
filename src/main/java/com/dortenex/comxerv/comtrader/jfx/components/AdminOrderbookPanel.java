/*
 * Detailed orderbook panel for admin and sales roles that shows every contract of non-OTC products
 * and reuses the ExtendedOrderbookPanel layout. The constructor hands both filters to the base and
 * then loads the FXML, and initialize sets the header text after the parent setup.
 * getOrderbookItem wraps each orderbook in an AdminOrderbookPane whose close and remove callbacks
 * lead back to this panel. It then packs that pane, with the removal callback and origin, into an
 * ExtendedOrderbook.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AdminOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CloseRemoveOrderbookCallBack;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

@DraggableComponent(forUserWithUserRole = {"ROLE_ADMIN", "ROLE_EPEX_SALES"},
        nameKey = "adminOrderbookPanel_header_label",
        descriptionKey = "adminOrderbookPanel_description"
)
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfiguration(field = "bottomToolbar",
        overrideId = "AdminOrderbookPanel",
        strategy = BottomToolbarOverrideGuiStrategy.class)
public class AdminOrderbookPanel extends DetailedOrderbookPanel {

    /**
     * Creates DetailedOrderbookPanel with "ADMIN" view filters
     */
    public AdminOrderbookPanel() {
        super(FXMLLoaderWithContext.getAppContext(), ContractFilters.ALL_CONTRACTS_FILTER,
                ProductFilters.NON_OTC_PRODUCTS_FILTER);
        // The FXML is loaded only after the base constructor has received the filters.
        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();
        // The header text is set after super.initialize, so it replaces whatever label the parent
        // setup gives the menu.
        menu.setText(Util.getLabel("adminOrderbookPanel_header_label"));
    }

    @Override
    public String getFxmlFileName() {
        // Returning the simple name of ExtendedOrderbookPanel makes this panel load that layout
        // rather than one named after itself.
        return ExtendedOrderbookPanel.class.getSimpleName();
    }

    @Override
    public ExtendedOrderbook getOrderbookItem(Orderbook orderbook,
            OrderbookRemovalCallback orderbookRemovalCallback, ContractAdditionOrigin origin) {
        // The outer-class qualifier matters: the anonymous class declares its own
        // removeOrHideOrderbook, so an unqualified call would recurse into itself instead of
        // reaching the panel.
        CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack = new CloseRemoveOrderbookCallBack() {

            @Override
            public void closeOrderbookPane(AbstractOrderbookPane abstractOrderbookPane) {
                AdminOrderbookPanel.this.closeExtendedOrderbookPane(abstractOrderbookPane);
            }

            @Override
            public void removeOrHideOrderbook(Orderbook orderbook) {
                AdminOrderbookPanel.this.removeOrHideOrderbook(orderbook);
            }
        };

        // The limit value reaches the pane through a WeakObservableValue wrapper, and the area
        // choice box is passed as well.
        AdminOrderbookPane adminOrderbookPane = new AdminOrderbookPane(getAppContext(), orderbook,
                closeRemoveOrderbookCallBack, new WeakObservableValue<>(limitChoiceBox.valueProperty()),
                getAreaChoiceBox());

        return new DetailedOrderbookPanel.ExtendedOrderbook(adminOrderbookPane, orderbookRemovalCallback, origin);
    }
}
