/*
 * Shows the current user's orders in a multi-select table with delete, activate, deactivate,
 * modify and deactivate-all actions. initialize wraps the inherited order table in an
 * OrderFilteredTableView whose base predicate keeps only own orders, binds each button's disabled
 * state to the selection or to whether any active order is shown, and hooks the filter button and
 * totals counter to the filtered view. A user change replaces the base predicate, and column
 * filter states are saved and restored with the rest of the panel state.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.TotalsCounter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.OrderFilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.FilterPopupButton;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrderPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrdersCanBeActivatedBinding;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrdersCanBeDeactivatedBinding;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrdersCanBeModified;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Collection;
import java.util.function.Predicate;

import javafx.beans.binding.Bindings;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.SelectionMode;

import javax.annotation.Nullable;

@DraggableComponent(hasPublicAccess = true,
		nameKey = "ownOrderPanel_header_label",
		descriptionKey = "ownOrderPanel_description")
@PanelWithLoadingIndicator(entityClasses = Order.class)
@OverrideGuiConfigurations({
		@OverrideGuiConfiguration(field = "tableView", overrideId = "OwnOrderPanel", strategy = TableViewOverrideGuiStrategy.class),
		@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "OwnOrderPanel", strategy = BottomToolbarOverrideGuiStrategy.class)
})
public class OwnOrderPanel extends AbstractOrderPanel {

	// Created in initialize rather than in the constructor, so userChanged, getComponentState and
	// restoreComponentState need initialize to have run first.
	private OrderFilteredTableView filteredTableView;

	@FXML private Button deactAllButton;
	@FXML private Button deactivateButton;
	@FXML private Button activateButton;
	@FXML private Button modifyButton;
	@FXML private Button deleteButton;
	@FXML private FilterPopupButton<Order> filterButton;
	@FXML private TotalsCounter totalsCounter;

	// Field initializers run after super(appContext) has returned, which is why getAppContext()
	// already works here; the provider draws on the small data model for Order and is the source
	// the filtered view starts from.
	public final AllEntitiesProvider<Long, Order> orderAllEntitiesProvider =
			new AllEntitiesProvider<>(this.getAppContext().getSmallDataModel(Order.class));

	public OwnOrderPanel() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public OwnOrderPanel(ApplicationContext appContext) {
		super(appContext);
		loadFxml();
	}

	@Override
	public void initialize() {
		super.initialize();
		this.filteredTableView = new OrderFilteredTableView(
				orderTableView,
				new IsOwnOrderPredicate(this.getAppContext().getService(OwnQuantityLookupService.class)),
				this.orderAllEntitiesProvider);

		// Multiple selection lets the selection-based actions cover several orders at once, while
		// modify only opens the first selected one.
		orderTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

		// Delete stays disabled while no row index is selected.
		deleteButton.disableProperty().bind(
				Bindings.isEmpty(orderTableView.getSelectionModel().getSelectedIndices()));
		// The activate, deactivate and modify bindings compute whether the selected orders allow
		// the action, and not() turns that into the disabled flag.
		activateButton.disableProperty().bind(new OrdersCanBeActivatedBinding(orderTableView.getSelectionModel(),
				this.getAppContext().getService(OrderValidationService.class)).not());
		deactivateButton.disableProperty().bind(new OrdersCanBeDeactivatedBinding(orderTableView.getSelectionModel(),
				this.getAppContext().getService(OrderValidationService.class)).not());
		modifyButton.disableProperty().bind(new OrdersCanBeModified(orderTableView.getSelectionModel()).not());
		// Deactivate-all is enabled only while the filtered view reports at least one active
		// order.
		deactAllButton.disableProperty().bind(filteredTableView.anyActiveOrderProperty().not());

		filterButton.initialize(this.filteredTableView);
		totalsCounter.totalItemsProperty().bind(this.filteredTableView.totalItems());
		totalsCounter.shownItemsProperty().bind(this.filteredTableView.shownItems());
	}

	@Override
	protected void userChanged() {
		// Gives the filtered view a newly built own-order predicate as its base filter whenever
		// the user changes.
		this.filteredTableView.setBaseFilter(createNewBaseFilter());
	}

	private IsOwnOrderPredicate createNewBaseFilter() {
		return new IsOwnOrderPredicate(this.getAppContext().getService(OwnQuantityLookupService.class));
	}

	@FXML
	public void deactivateAllOrderButtonClickAction() {
		String questionText = Util.getLabel("emergencyService_deactivateAll_question");
		String questionHeader = Util.getLabel("commons_deactivateAllQuestion");
		// Only a true result from the OK/CANCEL dialog leads to deactivation.
		boolean flagChosen = getAppContext().getService(UserAlertService.class).showQuestionDialog(questionHeader, questionText, UserAlertService.Flag.OK_CANCEL);
		if (flagChosen) {
			deactivateAllOrder();
		}
		// The selection is cleared whether or not the user confirmed.
		orderTableView.getSelectionModel().clearSelection();
	}

	@FXML
	public void modifySelectedOrderButtonClickAction() {
		Collection<Order> orders = orderTableView.getSelectionModel().getSelectedItems();
		if (orders.isEmpty()) {
			return;
		} else {
			// The first selected order is read before clearing, because getSelectedItems is a live
			// view of the selection and would be empty afterwards; with several rows selected only
			// this one is opened for editing.
			Order order = orders.iterator().next();
			orderTableView.getSelectionModel().clearSelection();
			getAppContext().getService(OrderPopup.class).showExtendedOrderPopup(order, false, modifyButton);
			orderTableView.getSelectionModel().clearSelection();
		}
	}

	@Override
	public OrderPanelState getComponentState() {
		// Bundles the table layout, the menu's expanded flag, the bottom toolbar state and the
		// current column filter states, so restoreComponentState can bring the filters back.
		return new OrderPanelState(StorableTableLayoutDescriptor.fromTable(orderTableView), menu.isExpanded(),
				this.bottomToolbar.getState(), this.filteredTableView.getCustomFilter().getFilterStates());
	}

	@Override
	public void restoreComponentState(OrderPanelState componentState) {
		super.restoreComponentState(componentState);
		// Column filters are loaded after the parent has restored the rest of the state.
		this.filteredTableView.loadCustomFilter(componentState.getColumnFilters());
	}

	// Base predicate of the filtered view: an order passes only if it is non-null, not
	// OTC_PREARRANGED and reported as own by OwnQuantityLookupService.
	protected static class IsOwnOrderPredicate implements Predicate<Order> {
		private final OwnQuantityLookupService ownQuantityLookupService;

		public IsOwnOrderPredicate(OwnQuantityLookupService ownQuantityLookupService) {
			this.ownQuantityLookupService = ownQuantityLookupService;
		}

		@Override
		public boolean test(@Nullable Order order) {
			if (order == null) {
				return false;
			}
			// OTC prearranged orders are not shown in the own order panel
			if(order.getOrderType() == OrderType.OTC_PREARRANGED) {
				return false;
			}
			return this.ownQuantityLookupService.isOwnOrder(order);
		}
	}
}
