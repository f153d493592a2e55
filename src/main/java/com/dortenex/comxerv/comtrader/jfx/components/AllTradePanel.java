/*
 * Panel listing all full trades for admin, sales and broker roles. It offers column filters, a
 * quick filter built from the date, member and decomposed-trade controls, a pause that freezes the
 * view, and admin-only recall and cancel actions. The constructor fetches services and loads the
 * FXML. initialize binds the button disabling to the selection, builds a FilteredTableView fed by
 * RelevantFullTradeProvider, and rebuilds the quick filter whenever any of its three sources
 * changes. Pausing swaps the base filter between an accept-all predicate and a timestamp cut-off.
 * Saved state adds column filters, timeframe, hour interval and automatic reload to the base panel
 * state.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.domain.query.FullTradeQueries;
import com.dortenex.comxerv.comtrader.domain.query.TradeQueries;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.MemberFilterField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ProgressBarBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarButton;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarToggleButton;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.FilterPopupButton;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.components.trade.RelevantFullTradeProvider;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradePanelState;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.event.DataRemovedFromViewEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.eventbus.EventBus;

import java.util.List;
import java.util.function.Predicate;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;

import javax.annotation.Nullable;

import org.apache.commons.lang3.IntegerRange;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DraggableComponent(forUserWithUserRole = {"ROLE_ADMIN", "ROLE_EPEX_SALES", "ROLE_BROKER"}
,   nameKey = "ownTradePanel_header_label_all", descriptionKey = "ownTradePanel_description_all",
    adminDescriptionKey = "ownTradePanel_description_admin_all"
)
@PanelWithLoadingIndicator(entityClasses = FullTrade.class)
@OverrideGuiConfigurations({
    @OverrideGuiConfiguration(field = "tableView", overrideId = "AllTradePanel",
            strategy = TableViewOverrideGuiStrategy.class),
    @OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "AllTradePanel",
            strategy = BottomToolbarOverrideGuiStrategy.class)
})
public class AllTradePanel extends AbstractTradePanel<FullTrade> {

    private static final Logger LOG = LoggerFactory.getLogger(AllTradePanel.class);

    private final TradeService tradeService;
    private final UserService userService;
    private final TimeService timeService;

    @FXML
    private Label tradeCancellationText;

    @FXML
    private LabeledBottomToolbarToggleButton pauseOrResumeButton;

    @FXML
    private ProgressBarBox progressBarBox;

    @FXML
    private LabeledBottomToolbarButton processRecallButton;

    @FXML
    private LabeledBottomToolbarButton cancelButton;

    @FXML
    private FilterPopupButton<FullTrade> filterButton;

    @FXML
    private MemberFilterField memberFilterField;

    private FilteredTableView<FullTrade> filteredTableView;

    // This accept-all predicate is the base filter while the panel is not paused, and the same
    // instance is restored on resume.
    private final Predicate<FullTrade> baseFilter = new Predicate<FullTrade>() {
        @Override
        public boolean test(FullTrade t) {
            return true;
        }
    };

    public AllTradePanel() {
        // This constructor takes the application context from FXMLLoaderWithContext.
        this(FXMLLoaderWithContext.getAppContext());
    }

    public AllTradePanel(ApplicationContext appContext) {
        super(appContext);

        // The services are assigned before loadFxml, so they are already set if loading calls back
        // into initialize, which uses tradeService and userService.
        tradeService = appContext.getService(TradeService.class);
        userService = appContext.getService(UserService.class);
        timeService = appContext.getService(TimeService.class);

        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        // DependentBinding recomputes the value whenever the selected items change, so each button
        // is disabled whenever the service predicate rejects the current selection.
        processRecallButton.disableProperty().bind(
                DependentBinding.get(
                        () -> disableButtonIfConditionNotMet(tradeService::isTradeRecallProcessingPossible),
                        getSelectedItems()
                )
        );
        cancelButton.disableProperty().bind(
                DependentBinding.get( 
                        () -> disableButtonIfConditionNotMet(tradeService::isTradeCancellationPossible),
                        getSelectedItems()
                )
        );

        // filteredTableView is created before any quick-filter listener is added or
        // reloadQuickFilter runs, because both call setQuickFilter on it.
        DataModel<Long, FullTrade> dataModel = getAppContext().getLargeDataModel(FullTrade.class);
        TradeQueries<FullTrade> tradeQueries = getAppContext().getService(FullTradeQueries.class);
        filteredTableView = new FilteredTableView<>(tradeTableView, baseFilter,
                new RelevantFullTradeProvider(tradeQueries, dateFilterComponent, dataModel), true);
        filterButton.initialize(filteredTableView);
        // When the filtered view reports removed data, a DataRemovedFromViewEvent is posted on the
        // application EventBus.
        filteredTableView.setOnDataRemoved(() -> {
            getAppContext().getService(EventBus.class).post(new DataRemovedFromViewEvent());
        });

        // One listener is shared by all three filter properties, so a change in any of them
        // rebuilds the combined predicate.
        InvalidationListener setQuickFilterListener = (observable -> reloadQuickFilter());
        dateFilterComponent.filterProperty().addListener(setQuickFilterListener);
        memberFilterField.filterProperty().addListener(setQuickFilterListener);
        showDecomposedTrades.fullTraderFilterProperty().addListener(setQuickFilterListener);

        // An explicit first call is needed because invalidation listeners fire only on later
        // changes.
        reloadQuickFilter();

        // Button visibility is decided once, at initialization, from the user's roles at that
        // time.
        refreshButtonVisibility();

        // The progress bar follows the cancellation progress, is visible only while a cancellation
        // runs, and is disabled otherwise.
        progressBarBox.progressProperty().bind(tradeService.getTradeCancellationProgress().currentProgressProperty());
        progressBarBox.visibleProperty().bind(tradeService.getTradeCancellationProgress().inProgressProperty());
        progressBarBox.disableProperty().bind(tradeService.getTradeCancellationProgress().inProgressProperty().not());

        tradeCancellationText.visibleProperty().bind(tradeService.getTradeCancellationProgress().inProgressProperty());
        // While the pause toggle is selected, the date filter is told to ignore full-hour events.
        dateFilterComponent.ignoreFullHourEventProperty().bind(
                pauseOrResumeButton.selectedProperty());
    }

    // Returns true, meaning disable, when the condition fails for the current selection.
    private boolean disableButtonIfConditionNotMet(Predicate<List<FullTrade>> condition) {
        return !condition.test(getSelectedItems()); 
    }

    private void reloadQuickFilter() {
        Predicate<FullTrade> dateFilter = dateFilterComponent.getFilter();
        Predicate<FullTrade> memberFilter = memberFilterField.getFilter();  
        Predicate<FullTrade> showDecomposedTradesFilter = showDecomposedTrades.getFullTraderFilter();

        // A trade must pass all three predicates; the date filter is tested first and
        // short-circuits the rest.
        filteredTableView.setQuickFilter(dateFilter.and(memberFilter).and(showDecomposedTradesFilter));
    }

    private void refreshButtonVisibility() {
        // Only ROLE_ADMIN counts, so sales and broker users without it lose both buttons.
        boolean isAdminForAnyConnection = userService.getOwnUserRoles().hasRole("ROLE_ADMIN");

        if (isAdminForAnyConnection) {
            // The contains checks keep the buttons from being added twice if this runs again.
            if (!bottomToolbar.getToolbarItems().contains(processRecallButton)) {
                bottomToolbar.getToolbarItems().add(processRecallButton);
            }
            if (!bottomToolbar.getToolbarItems().contains(cancelButton)) {
                bottomToolbar.getToolbarItems().add(cancelButton);
            }
        } else {
            bottomToolbar.getToolbarItems().removeAll(new Node[]{processRecallButton, cancelButton});
        }
    }

    @FXML
    // Called from fxml loader
    public void processRecallTradeButtonClickAction(){
        // Both actions operate on whatever rows are selected at click time.
        tradeService.processRecallTrades(getSelectedItems());
    }

    @FXML
    // Called from fxml loader
    public void cancelTradeButtonClickAction(){
        tradeService.cancelTrades(getSelectedItems());
    }

    @Override
    public TradePanelState<FullTrade> getComponentState() {
        // The timeframe is stored as the integer minimum and maximum of the choice box's current
        // range, and the hour interval as an int.
        return new TradePanelState<>(
                StorableTableLayoutDescriptor.fromTable(tradeTableView),
                menu.isExpanded(),
                bottomToolbar.getState(),
                filteredTableView.getCustomFilter().getFilterStates(),
                dateFilterComponent.getDateType(),
                dateFilterComponent.getOffsetInDays(),
                dateFilterComponent.getTimeframeChoiceBox().getValue().getMinimum().intValue(),
                dateFilterComponent.getTimeframeChoiceBox().getValue().getMaximum().intValue(),
                dateFilterComponent.getHourIntervalChoiceBox().getValue().intValue(),
                dateFilterComponent.getAutomaticReloadCheckBox().isSelected(),
                showDecomposedTrades.getState());
    }

    @Override
    public void restoreComponentState(TradePanelState<FullTrade> componentState) {
        // The base restore runs first; column filters, hour interval and automatic reload are
        // applied afterwards. The timeframe is restored only when automatic reload is off;
        // otherwise the timeframe choice keeps its current value.
        super.restoreComponentState(componentState);
        filteredTableView.loadCustomFilter(componentState.getColumnFilters());
        dateFilterComponent.getHourIntervalChoiceBox().setValue(componentState.getHourInterval());
        dateFilterComponent.getAutomaticReloadCheckBox().setSelected(componentState.isAutomaticReload());
        if (!componentState.isAutomaticReload()) {
            dateFilterComponent.getTimeframeChoiceBox().setValue(
                    IntegerRange.of(componentState.getTimeframeMin(), componentState.getTimeframeMax()));
        }
    }

    /**
     * Freezes or unfreezes the table when the pause button is pressed
     */
    @FXML
    public void pauseOrResume() {
        // By the time this handler runs, the toggle already holds its new state, so a selected
        // toggle means "pause".
        if (pauseOrResumeButton.isSelected()) {
            DateTime serverTime = timeService.getServerTime();
            LOG.info("Trade panel freezed at {}", serverTime);
            // Only trades stamped strictly before the server time remain visible. For example,
            // when frozen at 10:00, trades at 10:00 and 10:05 are hidden until resume.
            filteredTableView.setBaseFilter(new TimestampFreezePredicate(serverTime));
            pauseOrResumeButton.setText("Resume");
            pauseOrResumeButton.setIconStyleClass("button-activate");
        } else {
            LOG.info("Trade panel unfreezed");
            filteredTableView.setBaseFilter(baseFilter);
            pauseOrResumeButton.setText("Pause");
            pauseOrResumeButton.setIconStyleClass("button-deactivate");
        }
    }

    // Rejects null trades and accepts a trade only when its timestamp is strictly before the
    // freeze time.
    protected static class TimestampFreezePredicate implements Predicate<FullTrade> {
        private final DateTime timestamp;

        public TimestampFreezePredicate(DateTime timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public boolean test(@Nullable FullTrade trade) {
            if (trade == null) {
                return false;
            } else {
                return trade.getTimeStamp().isBefore(timestamp);
            }
        }
    }
}
