/*
 * Shows own half-trades in a filterable table with a date quick filter, a decomposed-trades toggle
 * and a recall action. initialize wraps the inherited trade table in a FilteredTableView whose
 * base predicate keeps own, non-removed trades and whose rows come from a
 * RelevantHalfTradeProvider over the full-trade data model. The quick filter is the date filter
 * and-ed with the decomposed-trades filter and is rebuilt whenever either changes. A change of the
 * on-behalf user rebuilds the base predicate, and column filter states are stored and restored
 * with the panel state.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.datamodel.FullTradeDataModel;
import com.dortenex.comxerv.comtrader.domain.query.HalfTradeQueries;
import com.dortenex.comxerv.comtrader.domain.query.TradeQueries;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.TotalsCounter;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarButton;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.FilterPopupButton;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.components.trade.RelevantHalfTradeProvider;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradePanelState;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.List;
import java.util.function.Predicate;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@DraggableComponent(hasPublicAccess = true,
		nameKey = "ownTradePanel_header_label",
		descriptionKey = "ownTradePanel_description")
@PanelWithLoadingIndicator(entityClasses = FullTrade.class)
@OverrideGuiConfigurations({
		@OverrideGuiConfiguration(field = "tableView", overrideId = "OwnTradePanel", strategy = TableViewOverrideGuiStrategy.class),
		@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "OwnTradePanel", strategy = BottomToolbarOverrideGuiStrategy.class)
})
public class OwnTradePanel extends AbstractTradePanel<HalfTrade> {

	private final ObservableValue<User> selectedOnBehalfUser;
	// Field initializers run after super(appContext), so the application context is already
	// available here.
	private final TradeService tradeService = getAppContext().getService(TradeService.class);
	// Kept in a field because the property holds it only through a WeakInvalidationListener;
	// without this strong reference the listener could be garbage collected at once, while the
	// weak wrapper still lets the panel be collected without unregistering.
	private final InvalidationListener onBehalfUserChange;
	private FilteredTableView<HalfTrade> filteredTableView;

	@FXML private FilterPopupButton<HalfTrade> filterButton;
	@FXML private LabeledBottomToolbarButton recallTradeButton;
	@FXML private TotalsCounter totalsCounter;

	public OwnTradePanel(ApplicationContext appContext)
	{
		super(appContext);
		this.selectedOnBehalfUser = appContext.getService(OnBehalfService.class).onBehalfUserProperty();
		// Rebuilds the base predicate on each invalidation of the on-behalf user property; it
		// dereferences filteredTableView, which is assigned in initialize.
		this.onBehalfUserChange = o -> this.filteredTableView.setBaseFilter(baseFilter());
		this.selectedOnBehalfUser.addListener(new WeakInvalidationListener(onBehalfUserChange));
		loadFxml();
	}

	public OwnTradePanel() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	private void reloadDateQuickFilter()
	{
		Predicate<HalfTrade> dateFilter = dateFilterComponent.getFilter();
		Predicate<HalfTrade> decomposedTradesFilter = showDecomposedTrades.getHalfTraderFilter();
		// Replaces the whole quick filter each time, so a trade is shown only if it passes both
		// the date filter and the decomposed-trades filter.
		this.filteredTableView.setQuickFilter(dateFilter.and(decomposedTradesFilter));
	}

	@Override
	public void initialize() {
		super.initialize();

		// The cast assumes the large data model for FullTrade is a FullTradeDataModel; any other
		// type throws ClassCastException here.
		FullTradeDataModel dataModel = (FullTradeDataModel) getAppContext().getLargeDataModel(FullTrade.class);
		TradeQueries<HalfTrade> tradeQueries = getAppContext().getService(HalfTradeQueries.class);
		this.filteredTableView = new FilteredTableView<>(tradeTableView, baseFilter(),
				new RelevantHalfTradeProvider(tradeQueries, dateFilterComponent, dataModel), true);
		// Applies the quick filter once up front so the table matches the current date and
		// decomposed settings before either listener fires.
		reloadDateQuickFilter();

		dateFilterComponent.removeTimeFramePaginationControls();
		dateFilterComponent.filterProperty().addListener((o) -> reloadDateQuickFilter());

		showDecomposedTrades.halfTraderFilterProperty().addListener((o) -> reloadDateQuickFilter());

		// The disabled state is derived from disableTradeRecallButton, with the selected items
		// given as the dependency it is tied to.
		recallTradeButton.disableProperty().bind(
				DependentBinding.get(this::disableTradeRecallButton, getSelectedItems()));

		filterButton.initialize(this.filteredTableView);
		totalsCounter.shownItemsProperty().bind(this.filteredTableView.shownItems());
		totalsCounter.totalItemsProperty().bind(this.filteredTableView.totalItems());
	}

	@Nonnull
	private Predicate<HalfTrade> baseFilter()
	{
		// A trade passes only if IsOwnTradePredicate accepts it and it is not marked removed;
		// and() runs the own check first, so a null trade is rejected before isRemoved is called.
		return new IsOwnTradePredicate(tradeService).and(t -> !t.isRemoved());
	}

	private boolean disableTradeRecallButton() {
		// Recall is allowed only when TradeService accepts the current selection as a whole.
		return !tradeService.isTradeRecallPossible(this.getSelectedItems());
	}

	// Accepts a half-trade only when it is non-null and TradeService reports it as an own BG
	// trade.
	public static class IsOwnTradePredicate implements Predicate<HalfTrade> {

		private final TradeService tradeService;

		public IsOwnTradePredicate(TradeService tradeService) {
			this.tradeService = tradeService;
		}

		@Override
		public boolean test(@Nullable HalfTrade trade) {
			return trade != null &&
					tradeService.isOwnBgTrade(trade);
		}
	}

	@FXML
	public void recallTradeButtonClickAction()
	{
		List<HalfTrade> tradeList = getSelectedItems();
		// The callback shows a confirmation only for a SUCCESS status; any other status shows
		// nothing from this method.
		tradeService.recallTrades(tradeList, response -> {
			if (ResponseStatus.SUCCESS.equals(response.getStatus())) {
				getAppContext().getService(UserAlertService.class)
						.showConfirmationDialog(Util.getLabel("commons_recall"), Util.getLabel("tradeRecallPopup_info"));
			}
		});
	}

	@Override
	public TradePanelState<HalfTrade> getComponentState() {
		// Alongside the layout, menu, toolbar, column filters, date type, day offset and
		// decomposed-trades state, the fixed values 0, 24, 24 and false are passed rather than
		// values read from the panel.
		return new TradePanelState<>(StorableTableLayoutDescriptor.fromTable(tradeTableView), menu.isExpanded(),
				this.bottomToolbar.getState(), this.filteredTableView.getCustomFilter().getFilterStates(),
				this.dateFilterComponent.getDateType(), this.dateFilterComponent.getOffsetInDays(), 0, 24, 24, false,
				this.showDecomposedTrades.getState());
	}

	@Override
	public void restoreComponentState(TradePanelState<HalfTrade> componentState) {
		super.restoreComponentState(componentState);
		// Loading the column filters needs filteredTableView, so restoring requires initialize to
		// have run first.
		this.filteredTableView.loadCustomFilter(componentState.getColumnFilters());
	}
}
