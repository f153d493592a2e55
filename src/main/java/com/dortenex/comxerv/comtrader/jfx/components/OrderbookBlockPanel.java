/*
 * Orderbook table limited to block contracts and block products: it reuses TabularOrderbookPanel
 * and passes it the two filters that keep only those. The annotations make it available to all
 * users and show a loading indicator for Orderbook data. They also register GUI overrides for the
 * bottomToolbar and tableView fields under the id OrderbookBlockPanel.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;

@DraggableComponent(hasPublicAccess = true,
        nameKey = "orderbookPanel_block_header_label",
        descriptionKey = "orderbookPanel_block_description")
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfigurations({
    @OverrideGuiConfiguration(field = "bottomToolbar",
            overrideId = "OrderbookBlockPanel",
            strategy = BottomToolbarOverrideGuiStrategy.class),
    @OverrideGuiConfiguration(field = "tableView",
            overrideId = "OrderbookBlockPanel",
            strategy = TableViewOverrideGuiStrategy.class)
})
public class OrderbookBlockPanel extends TabularOrderbookPanel {

    public OrderbookBlockPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected OrderbookBlockPanel(ApplicationContext appContext) {
        // The contract and product filters are fixed here rather than chosen by callers, and the
        // FXML loads only after the superclass has received them.
        super(appContext, ContractFilters.ONLY_BLOCK_CONTRACTS_FILTER, ProductFilters.ONLY_BLOCK_PRODUCTS_FILTER);
        loadFxml();
    }
}
