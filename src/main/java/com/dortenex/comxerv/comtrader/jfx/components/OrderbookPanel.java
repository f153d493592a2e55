/*
 * Displays orderbooks in a table panel limited to canonical contracts and to products that are
 * neither OTC nor block, and keeps rows current by reloading the entries of any row whose
 * orderbook a combination change affects. The constructor passes both filters to the parent and
 * then loads the FXML view, and the event handler works on the orderbooks collection the parent
 * maintains.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapperWithEntries;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.event.CombinationsChangedEvent;
import com.google.common.eventbus.Subscribe;

@DraggableComponent(hasPublicAccess = true,
		nameKey = "orderbookPanel_header_label",
		descriptionKey = "orderbookPanel_description")
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfigurations({
		@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "OrderbookPanel", strategy = BottomToolbarOverrideGuiStrategy.class),
		@OverrideGuiConfiguration(field = "tableView", overrideId = "OrderbookPanel", strategy = TableViewOverrideGuiStrategy.class)
})
public class OrderbookPanel extends TabularOrderbookPanel
{
	// Falls back to the application context held by FXMLLoaderWithContext, for callers that create
	// the panel without passing one.
	public OrderbookPanel() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public OrderbookPanel(final ApplicationContext appContext) {
		super(appContext, ContractFilters.ONLY_CANONICAL_CONTRACTS_FILTER, ProductFilters.NON_OTC_NON_BLOCK_PRODUCTS_FILTER);
		loadFxml();
	}

	// Called by the Guava EventBus for each posted CombinationsChangedEvent once the panel is
	// registered with it; rows are matched with equals on the orderbook, so every matching row
	// reloads and a change to an orderbook that is not shown does nothing.
	@Subscribe
	public void handleCombinationChanged(CombinationsChangedEvent event) {
		// Reload the entries of every row showing the affected orderbook
		orderbooks.stream()
				.filter(collapsibleOrderbook -> event.getAffectedOrderbook().equals(collapsibleOrderbook.getOrderbook()))
				.forEach(OrderbookValueWrapperWithEntries::reloadEntries);
	}
}
