/*
 * Market-maker panel over orderbooks, limited to canonical contracts and to non-OTC, non-block
 * products, whose rows are BestOwnOrderWrapper items. The constructor hands the filters to the
 * parent, initialize binds the fill-up button and the inherited narrow, widen, step-up and
 * step-down buttons to disable bindings, and getOrderbookItem turns each orderbook into a row
 * item.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.market.BestOwnOrderWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;

import javafx.fxml.FXML;
import javafx.scene.control.Button;

@DraggableComponent(hasPublicAccess = true,
		nameKey = "ownMarketPanel_header_label",
		descriptionKey = "ownMarketPanel_description")
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfigurations({
		@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "OwnMarketPanel", strategy = BottomToolbarOverrideGuiStrategy.class),
		@OverrideGuiConfiguration(field = "marketTableView", overrideId = "OwnMarketPanel", strategy = TableViewOverrideGuiStrategy.class)
})
public class OwnMarketPanel extends AbstractMarketMakerPanel<BestOwnOrderWrapper>
{
	// Injected by the FXML loader from the matching fx:id, so it is null until loading has
	// finished and must not be used from the constructor.
	@FXML
	protected Button fillUpButton;

	public OwnMarketPanel() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public OwnMarketPanel(ApplicationContext applicationContext) {
		super(applicationContext, ContractFilters.ONLY_CANONICAL_CONTRACTS_FILTER,
				ProductFilters.NON_OTC_NON_BLOCK_PRODUCTS_FILTER);
	}

	@Override
	public void initialize() {
		// Runs the parent's setup before binding; each of the five buttons below gets its own
		// binding from a separate getButtonDisableBinding call.
		super.initialize();
		fillUpButton.disableProperty().bind(getButtonDisableBinding());
		narrowButton.disableProperty().bind(getButtonDisableBinding());
		widenButton.disableProperty().bind(getButtonDisableBinding());
		stepUpButton.disableProperty().bind(getButtonDisableBinding());
		stepDownButton.disableProperty().bind(getButtonDisableBinding());
	}

	@Override
	public BestOwnOrderWrapper getOrderbookItem(Orderbook orderbook, OrderbookRemovalCallback orderbookRemovalCallback, ContractAdditionOrigin origin) {
		// Each row wraps its orderbook together with the removal callback, the panel's application
		// context and the ContractAdditionOrigin passed in.
		return new BestOwnOrderWrapper(orderbook, orderbookRemovalCallback, getAppContext(), origin);
	}
}
