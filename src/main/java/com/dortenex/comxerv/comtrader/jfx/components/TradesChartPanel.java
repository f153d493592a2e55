/*
 * Shows a price and quantity chart for one selected contract and market area. The contract can
 * come from the slide-in contract tree, from dropped contract lists, from a linked magnifier
 * event, or from restored state. Changes to the contract, market area, range or the chart's trade
 * sufficiency all call loadContent, which chooses the chart or one of two placeholders as the
 * center node. Changes to the range and to the chart's contract reload historical public trades.
 * Removing the selected contract from the data model clears the selection.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.chart.ChartContractTreeContext;
import com.dortenex.comxerv.comtrader.jfx.components.chart.ChartMarketAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.chart.ChartMode;
import com.dortenex.comxerv.comtrader.jfx.components.chart.ChartRangeChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.chart.LastTradeInfoText;
import com.dortenex.comxerv.comtrader.jfx.components.chart.PriceAndQuantityChart;
import com.dortenex.comxerv.comtrader.jfx.components.chart.TradeChartPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.chart.TradesChartModeChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.tree.SlideInContractTreePane;
import com.dortenex.comxerv.comtrader.jfx.service.event.SingleContractOrderbookEvent;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.service.PublicTradeConfirmationService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.eventbus.Subscribe;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.TitledPane;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.BorderPane;

@DraggableComponent(
				hasPublicAccess = true,
				nameKey = "tradesChartPanel_header_label",
				descriptionKey = "tradesChartPanel_description")
@PanelWithLoadingIndicator(entityClasses = PublicTradeConfirmation.class)
public class TradesChartPanel extends AbstractPanel implements StorableComponent<TradeChartPanelState> {
	private static final String CHART_LABEL = Util.getLabel("commons_chart");

	private final DragAndDropService dragAndDropService;
	private final UserService userService;
	private final DataModelListener<Contract> contractDataModelListener;
	private final SlideInContractTreePane slideInContractTreePane;
	@FXML
	private BorderPane dropTarget;
	@FXML
	private PriceAndQuantityChart chart;
	@FXML
	private ChartRangeChoiceBox rangeChoiceBox;
	@FXML
	private ChartMarketAreaChoiceBox marketAreaChoiceBox;
	@FXML
	private TitledPane menu;
	@FXML
	private TradesChartModeChoiceBox modeChoiceBox;
	@FXML
	private LastTradeInfoText lastTradeInfo;
	@FXML
	private Node noContractSelectedPlaceholder;
	@FXML
	private Node notEnoughDataPlaceholder;
	@FXML
	private BottomToolbar bottomToolbar;

	private final ObjectProperty<Contract> contract;
	private final ObjectProperty<MarketArea> marketArea;
	private final DataModel<Long, Contract> contractDataModel;

	public TradesChartPanel() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	protected TradesChartPanel(ApplicationContext appContext) {
		super(appContext);

		contractDataModel = appContext.getDataModel(Contract.class);

		dragAndDropService = appContext.getService(DragAndDropService.class);
		userService = appContext.getService(UserService.class);
		contract = new SimpleObjectProperty<>();
		marketArea = new SimpleObjectProperty<>();
		// The parameter shadows the field, so the selected contract is read through
		// TradesChartPanel.this. Only removal of that exact contract resets the selection.
		contractDataModelListener = new AbstractDataModelListener<Contract>() {
			@Override
			public NotificationResult notifyRemove(final Contract contract) {
				if (contract.equals(TradesChartPanel.this.contract.get())) {
					// reset selected contract
					setContract(null);
				}
				return NotificationResult.RETAIN_LISTENER;
			}
		};

		// Picking a contract in the tree calls setContract, which triggers the same listeners as
		// any other selection.
		slideInContractTreePane = new SlideInContractTreePane(appContext,
				new ChartContractTreeContext(this::setContract));

		loadFxml();

		setLeft(slideInContractTreePane);

		appContext.getSmallDataModel(Contract.class).
				registerListener(new WeakDataModelListener<>(contractDataModelListener));
	}

	@Override
	public void initialize() {
		super.initialize();
		// The menu title follows the mode choice, formed as the chart label, a space, and the
		// mode's display name.
		menu.textProperty().bind(DependentBinding.get(() ->
						CHART_LABEL + " " + modeChoiceBox.getValue().getDisplayName(),
						modeChoiceBox.valueProperty()));

		// A default market area is applied only when there is an own user and that user's exchange
		// supports delivery areas; otherwise the choice box is left as it is.
		if (userService.getOwnUser() != null && userService.getOwnUser().getExchange().supportsDeliveryAreas()) {
			marketAreaChoiceBox.applyDefaultValue();
		}

		// Only drags carrying a contract list are accepted; the event is consumed either way.
		dropTarget.setOnDragOver(event -> {
			Dragboard db = event.getDragboard();
			if (dragAndDropService.hasContractList(db)) { // if it is not contracts we will ignore it
				event.acceptTransferModes(TransferMode.ANY);
			}
			event.consume();
		});
		// The drop counts as completed only when the dragboard held a contract list.
		dropTarget.setOnDragDropped(event -> {
			Dragboard db = event.getDragboard();
			final boolean anyContractsDropped = addDroppedContent(db);
			event.setDropCompleted(anyContractsDropped);
			event.consume();
		});

		// A range change both updates the center node and reloads history. A change to the chart's
		// contract reloads history and last-trade info, and a change to the chart's market area
		// refreshes the last-trade info.
		contract.addListener(observable -> loadContent());
		marketArea.addListener(observable -> loadContent());
		rangeChoiceBox.valueProperty().addListener(observable -> loadContent());
		rangeChoiceBox.valueProperty().addListener(observable -> loadHistoricalTrades());
		chart.enoughTradesProperty().addListener(observable -> loadContent());
		chart.contractProperty().addListener(o -> loadLastTradeInfo());
		chart.contractProperty().addListener(observable -> loadHistoricalTrades());
		chart.marketAreaProperty().addListener(o -> loadLastTradeInfo());

		// Sets the initial center node before any selection, which is normally the no-contract
		// placeholder.
		loadContent();
	}

	/**
	 * Asks the contract's exchange-specific trade service to load public trades back to server
	 * time minus the selected range in hours. For example, a range of 24 loads trades from 24
	 * hours before server time. Nothing happens when no contract is selected.
	 */
	private void loadHistoricalTrades() {
		if (contract.get() != null) {
			getAppContext().getService(PublicTradeConfirmationService.class, contract.get().getExchange()).
					loadPublicTradesTill(
							getAppContext().getService(TimeService.class).getServerTime().minusHours(
									rangeChoiceBox.getValue().intValue()));
		}
	}

	/**
	 * Each dropped contract is set in turn, so the last one in the list ends up selected. A
	 * present but empty list still returns true.
	 */
	private boolean addDroppedContent(Dragboard db) {
		if (dragAndDropService.hasContractList(db)) {
			dragAndDropService.getContractList(db).forEach((contract) -> {
				setContract(contract);
			});
			return true;
		} else {
			// not supported data content
			return false;
		}
	}

	/**
	 * Three cases apply. Contract and market area set with enough trades shows the chart. Both set
	 * without enough trades shows the not-enough-data placeholder. A missing contract or market
	 * area shows the no-contract placeholder.
	 */
	private void loadContent() {
		final boolean contractAndDASelected = contract.get() != null && marketArea.get() != null;
		final boolean enoughTrades = contractAndDASelected && chart.isEnoughTrades();
		if (contractAndDASelected && enoughTrades) {
			dropTarget.setCenter(chart);
		} else if (contractAndDASelected) {
			dropTarget.setCenter(notEnoughDataPlaceholder);
		} else {
			dropTarget.setCenter(noContractSelectedPlaceholder);
		}
	}

	private void loadLastTradeInfo() {
		lastTradeInfo.loadValues(chart.getLastTradeInfo());
	}

	/**
	 * Acts only in linked mode and only for events whose source sits in the same content tab as
	 * this panel. The market area is set before the contract, and the event is marked processed so
	 * it counts as handled.
	 */
	@Subscribe
	public void handleMagnifierContractSelection(SingleContractOrderbookEvent event) {
		if ((modeChoiceBox.getValue() == ChartMode.LINKED_MODE)) {
			if (Objects.equals(getContentTab(),
					getContentTabLookup().findContentTabOfNode(event.getEventSource()))) {
				marketAreaChoiceBox.setValue(event.getOrderbook().getDeliveryArea().getMarketArea());

				setContract(event.getOrderbook().getContract());

				event.markProcessed();
			}
		}
	}

	@Override
	public TradeChartPanelState getComponentState() {
		// Null selections are stored as null ids.
		Long contractId = contract.get() == null ? null : contract.get().getId();
		String maId = marketArea.get() == null? null : marketArea.get().getId();
		return new TradeChartPanelState(bottomToolbar.getState(), contractId, maId);
	}

	@Override
	public void restoreComponentState(final TradeChartPanelState componentState) {
		// The toolbar is restored first, then the market area by id if one was saved, then the
		// contract only as the comment below describes. Historical trades are loaded at the end
		// for whichever contract is now selected.
		bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
		{
			String maId = componentState.getMarketAreaId();
			if (maId != null) {
				marketAreaChoiceBox.setValueFromId(maId);
			}
		}

		Long contractId = componentState.getContractId();
		if (contractId != null) {
			Contract contractFoundById = contractDataModel.findById(contractId);

			// only an existing, active contract is restored
			if (contractFoundById != null && contractFoundById.getCompoundStatus().getContractStatus().isActive()) {
				setContract(contractFoundById);
			}
		}
		loadHistoricalTrades();
	}

	public ChartMode getChartMode() {
		return modeChoiceBox.getValue();
	}

	public Contract getContract() {
		return contract.get();
	}

	public ObjectProperty<Contract> contractProperty() {
		return contract;
	}

	public void setContract(Contract contract) {
		this.contract.set(contract);
	}

	public MarketArea getMarketArea() {
		return marketArea.get();
	}

	public ObjectProperty<MarketArea> marketAreaProperty() {
		return marketArea;
	}

	public void setMarketArea(MarketArea marketArea) {
		this.marketArea.set(marketArea);
	}

}
