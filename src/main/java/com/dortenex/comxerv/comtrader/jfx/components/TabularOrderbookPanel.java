/*
 * Shows orderbooks in a table of collapsible row wrappers, keeps that table sorted as orderbooks
 * change, and saves and restores its layout. The inherited filteredOrderbooks list feeds a
 * SortedList whose comparator follows the table's. Changes to that list and add or update
 * notifications from the Orderbook data model only submit sort requests to the TableUpdateManager.
 * The aggregate checkbox writes an entry type into every wrapper in the inherited orderbooks list.
 * initialize relies on the FXML-injected table, checkbox and menu, so it must run after injection.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarButton;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.TabularOrderbookPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.OrderbookTableRow;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.jfx.util.TableUpdateManager;
import com.dortenex.comxerv.comtrader.service.statistic.OwnVolumeStatisticsService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.ui.jfx.util.control.table.NoSelectionTableViewSelectionModel;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;

import java.util.Optional;
import java.util.function.Predicate;

import javafx.collections.ListChangeListener;
import javafx.collections.transformation.SortedList;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TitledPane;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.apache.commons.lang3.BooleanUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This orderbook shows all contracts in aggregated and collapsible form.
 */
public abstract class TabularOrderbookPanel extends AbstractOrderbookPanel<CollapsibleValueOrderbookWrapper, DeliveryArea> implements StorableComponent<TabularOrderbookPanelState<CollapsibleValueOrderbookWrapper>> {
	private static final Logger LOG = LoggerFactory.getLogger(TabularOrderbookPanel.class);

	/**
	 * The field keeps the listener strongly reachable for as long as the panel lives. Only a weak
	 * wrapper of it is registered with the data model in initialize.
	 */
	private final DataModelListener<Orderbook> orderbookDataModelListener;

	private final ImportExportService importExportService;

	private final TableUpdateManager tableUpdateManager;

	private final TradingSettingsService tradingSettingsService;

	private final OwnVolumeStatisticsService ownVolumeStatisticsService;

	@FXML
	protected TitledPane menu;
	@FXML
	protected CustomTableView<CollapsibleValueOrderbookWrapper> orderbookTableView;

	@FXML
	protected CheckBox aggregateCheckbox;

	protected TabularOrderbookPanel(ApplicationContext appContext, Predicate<Contract> contractFilter,
			Predicate<Product> productFilter) {
		super(appContext, contractFilter, productFilter);

		tableUpdateManager = appContext.getService(TableUpdateManager.class);
		importExportService = appContext.getService(ImportExportService.class);
		tradingSettingsService = appContext.getService(TradingSettingsService.class);
		ownVolumeStatisticsService = appContext.getService(OwnVolumeStatisticsService.class);

		// Add and update notifications only request a re-sort, because row values are read from
		// the wrappers when cells render. Returning RETAIN_LISTENER keeps the listener registered
		// after each call.
		orderbookDataModelListener = new AbstractDataModelListener<Orderbook>() {
			@Override
			public NotificationResult notifyAdd(final Orderbook object) {
				LOG.trace("Orderbook notifyAdd {}", object);
				tableUpdateManager.submitSortRequest(orderbookTableView);
				return NotificationResult.RETAIN_LISTENER;
			}

			@Override
			public NotificationResult notifyUpdate(final Orderbook object) {
				LOG.trace("Orderbook notifyUpdate {}", object);
				tableUpdateManager.submitSortRequest(orderbookTableView);
				return NotificationResult.RETAIN_LISTENER;
			}
		};

		// An event filter runs in the capture phase, so Ctrl+C and Ctrl+E reach the panel before
		// any focused child control. Consuming the event stops later handlers from also acting on
		// the shortcut.
		addEventFilter(KeyEvent.KEY_PRESSED, (keyEvent) -> {
			if (KeyEventUtil.isCtrlKeyCode(KeyCode.C, keyEvent)) {
				exportClipboard();
				keyEvent.consume();
			} else if (KeyEventUtil.isCtrlKeyCode(KeyCode.E, keyEvent)) {
				exportCSV();
				keyEvent.consume();
			}
		});
	}

	@Override
	public void updatedItem(Orderbook orderbook, Boolean compaundContractStatusChanged) {
		LOG.trace("Updating table triggered by {}, with compaund contract status changed: {}", orderbook,
				compaundContractStatusChanged);
		// BooleanUtils.isTrue treats null as false, so a null flag only redraws cells. A changed
		// compound contract status can change which orderbooks pass the filter, so the whole list
		// is filtered again.
		if (BooleanUtils.isTrue(compaundContractStatusChanged)) {
			refilterOrderbooks();
		} else {
			orderbookTableView.refresh();
		}
	}

	@Override
	public void initialize() {
		super.initialize();

		// Any structural change to the filtered list schedules a sort through the manager rather
		// than sorting here.
		filteredOrderbooks.addListener((ListChangeListener<Object>) change -> {
			tableUpdateManager.submitSortRequest(orderbookTableView);
		});

		// The table shows this sorted view, never the filtered list itself.
		final SortedList<CollapsibleValueOrderbookWrapper> sortedOrderbooks = new SortedList<>(filteredOrderbooks);
		orderbookTableView.setItems(sortedOrderbooks);
		// Lets sorted list be sorted by custom sort
		sortedOrderbooks.comparatorProperty().bind(orderbookTableView.comparatorProperty());
		orderbookTableView.setSelectionModel(new NoSelectionTableViewSelectionModel<>(orderbookTableView));
		orderbookTableView.setRowFactory(OrderbookTableRow.asOrderbookRowFactory(alertingService));
		final SmallFastDataModel<String, Orderbook> dataModel = getAppContext().getSmallDataModel(Orderbook.class);
		dataModel.registerListener(new WeakDataModelListener<>(orderbookDataModelListener));
		// The entry type is set both when the checkbox changes and whenever the orderbooks list
		// changes, so newly added wrappers take the current aggregate setting.
		aggregateCheckbox.selectedProperty().addListener((observable, oldValue, newValue) -> {
			applyAggregateToEachOrderbook();
		});
		orderbooks.addListener((ListChangeListener<Object>) c -> {
			applyAggregateToEachOrderbook();
		});
	}

	/**
	 * This covers every wrapper in orderbooks, including filtered-out ones, so they are already
	 * correct if they reappear. The refresh redraws the visible cells so the new type shows at
	 * once.
	 */
	private void applyAggregateToEachOrderbook() {
		orderbooks.forEach(orderbook -> {
			orderbook.setType(aggregateCheckbox.isSelected() ? OrderbookEntryType.AGGREGATED
					: OrderbookEntryType.NOT_AGGREGATED);
		});
		orderbookTableView.refresh();
	}

	/**
	 * Expands every wrapper, then marks the toolbar button state as expanded so the saved state
	 * matches the table.
	 */
	@FXML
	public void expandAll() {
		for (CollapsibleValueOrderbookWrapper orderbookWrapper : orderbooks) {
			orderbookWrapper.setCollapsed(false);
		}
		refreshStorableBottomToolbarButtons(true);
	}

	@FXML
	public void collapseAll() {
		for (CollapsibleValueOrderbookWrapper orderbookWrapper : orderbooks) {
			orderbookWrapper.setCollapsed(true);
		}
		refreshStorableBottomToolbarButtons(false);
	}

	@Override
	public CollapsibleValueOrderbookWrapper getOrderbookItem(Orderbook orderbook,
			OrderbookRemovalCallback orderbookRemovalCallback, ContractAdditionOrigin origin) {
		// The initial collapsed flag is the negation of the expand-on-adding setting. With that
		// setting on, new rows start expanded; with it off, they start collapsed. The limit choice
		// box's property is passed so each wrapper can follow the selected limit.
		return new CollapsibleValueOrderbookWrapper(orderbook, orderbookRemovalCallback, origin,
				limitChoiceBox.valueProperty(), !tradingSettingsService.isExpandMarketOverviewItemsOnAddingEnabled(),
				ownVolumeStatisticsService, this::orderbookValueWrapperChanged);
	}

	/**
	 * Called back by a wrapper when it changes, to re-read its alerting info. A wrapper without an
	 * orderbook or contract id gets its alerting info cleared to null.
	 */
	private void orderbookValueWrapperChanged(OrderbookValueWrapper orderbookValueWrapper) {
		Orderbook orderbook = orderbookValueWrapper.getOrderbook();
		if (orderbook != null && orderbook.getContractId() != null) {
			orderbookValueWrapper.setAlertingInfo(alertingService.getAlertingInfo(orderbook.getContractId(),
					orderbook.getDeliveryAreaId()));
		} else {
			orderbookValueWrapper.setAlertingInfo(null);
		}
	}

	/**
	 * The base panel state is restored first, then the column layout, toolbar items and menu. The
	 * expand check comes last because it reads the button state that the toolbar restore has just
	 * applied. The id "expendAll" must match the toolbar item's id.
	 */
	@Override
	public void restoreComponentState(final TabularOrderbookPanelState<CollapsibleValueOrderbookWrapper> componentState) {
		super.restoreComponentState(componentState.getOrderbookPanelState());
		componentState.getOrderbookTableDescriptor().applyToTable(orderbookTableView);
		bottomToolbar.applyToolbarItemState(componentState.getOrderbookPanelState().getBottomToolbarStoredState());
		menu.setExpanded(componentState.isMenuExpanded());
		Optional<StorableBottomToolbarButton> expendAll = getStorableBottomToolbarButton("expendAll");
		if(expendAll.isPresent() && expendAll.get().getState()) {
			expandAll();
		}
	}

	@Override
	public TabularOrderbookPanelState<CollapsibleValueOrderbookWrapper> getComponentState() {
		// The null check lets state be captured before FXML injection, in which case the menu
		// counts as collapsed.
		return new TabularOrderbookPanelState<>(getBasicState(),
				StorableTableLayoutDescriptor.fromTable(orderbookTableView), menu != null && menu.isExpanded());
	}

	@FXML
	public void exportCSV() {
		// The file name is built as the current date in yyyy-MM-dd form, a hyphen, and the
		// component name, with every space turned into an underscore.
		importExportService.exportCollapsibleOrderbookToCsvFile(orderbookTableView, getScene().getWindow(),
				getFileName().replace(" ", "_"));
	}

	@FXML
	public void exportClipboard() {
		importExportService.exportCollapsibleOrderbookToClipboard(orderbookTableView);
	}

	private String getFileName() {
		LocalDate now = LocalDate.now();
		return now.toString("yyyy-MM-dd") + "-" + getComponentName();
	}

	/**
	 * Only one button is updated. If an "expendAll" button exists, it gets newState. Only when it
	 * is absent does "collapseAll" get the inverse. For example, collapseAll passes false, so the
	 * expand button is stored as off or the collapse button as on.
	 */
	private void refreshStorableBottomToolbarButtons(Boolean newState) {
		Optional<StorableBottomToolbarButton> expandAllOptional = getStorableBottomToolbarButton("expendAll");
		Optional<StorableBottomToolbarButton> collapseAllOptional = getStorableBottomToolbarButton("collapseAll");
		if (expandAllOptional.isPresent()) {
			expandAllOptional.get().restoreSavedState(newState);
		} else if (collapseAllOptional.isPresent()) {
			collapseAllOptional.get().restoreSavedState(!newState);
		}
	}

	/**
	 * The first toolbar item whose id matches is cast without a check, so a matching item that is
	 * not a StorableBottomToolbarButton throws ClassCastException.
	 */
	private Optional<StorableBottomToolbarButton> getStorableBottomToolbarButton(String id) {
		return bottomToolbar.getToolbarItems().stream().filter(i -> i.getId().equals(id))
							  .map(b -> (StorableBottomToolbarButton) b)
							  .findFirst();
	}

	public TableView<CollapsibleValueOrderbookWrapper> getTableView() {
		return orderbookTableView;
	}
}
