/*
 * Shows hub-to-hub capacities in a table with one row per delivery interval picked in a slide-in
 * interval tree and one column per ordered pair of distinct areas. Tree selections add or remove
 * rows, and a data model listener adds or removes HubToHub capacities in the rows with the same
 * interval. Rows flow from allRows through a FilteredList, driven by the delivery date filter and
 * server time, into a SortedList bound to the table's sort order. A worker timer polls the
 * hub-to-hub connection status. Saved state covers tree selection, filter, column layout and
 * toolbar.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.HubToHubQueries;
import com.dortenex.comxerv.comtrader.entities.AtcId;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.HubToHubState;
import com.dortenex.comxerv.comtrader.entities.type.HubToHubStatus;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryDateFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.control.HubToHubStatusWidget;
import com.dortenex.comxerv.comtrader.jfx.components.control.IntervalDateFilterChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.h2h.HubToHubPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.h2h.HubToHubRow;
import com.dortenex.comxerv.comtrader.jfx.components.table.CapacityColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableColumnDescriptor;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.components.tree.IntervalTree;
import com.dortenex.comxerv.comtrader.jfx.components.tree.SlideInIntervalTreePane;
import com.dortenex.comxerv.comtrader.jfx.util.TableUpdateManager;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.event.FullHourEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.collections.transformation.SortedList;
import javafx.fxml.FXML;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DraggableComponent(
        forUserWithUserRole = "ROLE_CAPACITY_INFO",
        nameKey = "hubToHubPanel_title",
        descriptionKey = "hubToHubPanel_description")
@PanelWithLoadingIndicator(entityClasses = HubToHub.class)
public class HubToHubPanel extends AbstractPanel implements StorableComponent<HubToHubPanelState> {

    private static final Logger LOG = LoggerFactory.getLogger(HubToHubPanel.class);

    private static final String DLVRY_PRD_COLUMN = "dlvryPrdColumn";

    /**
     * Period of the status poll in milliseconds, so the status is checked twice a second.
     */
    private static final int UPDATE_INTERVAL = 500;

    /**
     * Started in the constructor and cancelled in destroy; without the cancel the poll would keep
     * running after the panel is gone.
     */
    private final ScheduledFuture<?> updateTimer;

    @FXML
    private BottomToolbar bottomToolbar;

    @FXML
    private CustomTableView<HubToHubRow> h2hTableView;

    @FXML
    protected IntervalDateFilterChoiceBox intervalDateFilterChoiceBox;

    @FXML
    private HubToHubStatusWidget hubToHubStatusWidget;

    private final SlideInIntervalTreePane slideInIntervalTreePane;

    private final SmallFastDataModel<String, H2HArea> h2HAreaDataModel;

    private final SmallFastDataModel<Integer, HubToHubState> hubToHubStateDataModel;

    private final SmallFastDataModel<AtcId, HubToHub> hubToHubDataModel;

    private final HubToHubQueries hubToHubQueries;

    private final TableUpdateManager tableUpdateManager;

    // need to store the listener so that we don't lose it because of WeakReferences
    private final DataModelListener<HubToHub> hubToHubDataModelListener;

    /**
     * Master list of rows, each owning one delivery interval and its capacities; this class
     * changes it and the rows' capacities only inside FxUtil.runLater blocks.
     */
    protected final ObservableList<HubToHubRow> allRows;

    /**
     * View of allRows that keeps the rows whose interval start passes the date filter;
     * refilterRows replaces its predicate.
     */
    protected final FilteredList<HubToHubRow> filteredRows;

    private final ScheduledExecutorService executorService;

    public HubToHubPanel(ApplicationContext appContext) {
        super(appContext);

        hubToHubQueries = appContext.getService(HubToHubQueries.class);
        h2HAreaDataModel = appContext.getSmallDataModel(H2HArea.class);
        hubToHubDataModel = appContext.getSmallDataModel(HubToHub.class);
        hubToHubStateDataModel = appContext.getSmallDataModel(HubToHubState.class);

        allRows = FXCollections.observableArrayList();
        filteredRows = new FilteredList<>(allRows);
        tableUpdateManager = appContext.getService(TableUpdateManager.class);
        executorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        // Polls from time zero on the worker executor, but each run is handed to the FX thread
        // because it touches the status widget.
        updateTimer = executorService.scheduleAtFixedRate(
                FxUtil.wrapWithRunInFxThread(this::updateHubToHubStatus), 0, UPDATE_INTERVAL, TimeUnit.MILLISECONDS);

        hubToHubDataModelListener = new AbstractDataModelListener<HubToHub>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(HubToHub object) {
                Interval hub2hubInterval = object.getDeliveryPeriod();
                // Capacities are added only to rows whose interval is selected in the tree, also
                // when the row is hidden by the date filter. Row changes are posted to the FX thread.
                if (slideInIntervalTreePane.getIntervalTree().isIntervalSelected(hub2hubInterval)) {
                    LOG.debug("Adding {}", hub2hubInterval);
                    FxUtil.runLater(() -> allRows.stream()
                            .filter(row -> hub2hubInterval.equals(row.getInterval()))
                            .forEach(row -> row.getCapacities().add(object)));
                }

                return super.notifyAdd(object);
            }

            // Unlike notifyAdd, removal does not check the tree selection: it removes the object
            // from the capacities of every row with an equal interval, and does nothing when no
            // row matches.
            @Override
            public DataModelListener.NotificationResult notifyRemove(HubToHub object) {
                LOG.debug("HubToHub removed {}", object.getDeliveryPeriod());
                Interval hub2hubInterval = object.getDeliveryPeriod();
                FxUtil.runLater(() -> allRows.stream()
                        .filter(row -> hub2hubInterval.equals(row.getInterval()))
                        .forEach(row -> row.getCapacities().remove(object)));
                return super.notifyRemove(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                // Clearing all data also empties the rows and deselects the tree root, so the
                // table and the tree start over together.
                FxUtil.runLater(() -> {
                    allRows.clear();
                    slideInIntervalTreePane.getIntervalTree().setRootSelected(false);
                });
                // Returns RETAIN_LISTENER directly instead of delegating to the superclass.
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        };

        // Created after the listener, which reads this field only inside its callbacks, and before
        // loadFxml.
        slideInIntervalTreePane = new SlideInIntervalTreePane(appContext, this::intervalSubscribed);

        loadFxml();
    }

    /**
     * Called by the interval tree pane when an interval is selected or deselected. Selecting adds
     * a row seeded with the capacities the query returns for that interval; deselecting removes
     * every row with an equal interval. Both paths then refilter, so a new row is tested against
     * the current date filter.
     */
    public void intervalSubscribed(Interval interval, boolean subscribed) {
        FxUtil.runLater(() -> {
            if (subscribed) {
                allRows.add(new HubToHubRow(interval, hubToHubQueries.getForInterval(interval)));
            } else {
                allRows.removeIf(row -> row.getInterval().equals(interval));
            }

            refilterRows();
        });
    }


    public HubToHubPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    @Override
    public void initialize() {
        super.initialize();

        // Only a weak wrapper goes to the data model; the panel field keeps the wrapped listener
        // reachable.
        getAppContext().getSmallDataModel(HubToHub.class)
                .registerListener(new WeakDataModelListener<>(hubToHubDataModelListener));
        intervalDateFilterChoiceBox.valueProperty().addListener(observable -> refilterRows());
        // Any change in the visible rows asks the TableUpdateManager to re-sort the table.
        filteredRows.addListener((ListChangeListener<? super HubToHubRow>)
                change -> tableUpdateManager.submitSortRequest(h2hTableView));

        SortedList<HubToHubRow> sortedRows = new SortedList<>(filteredRows);
        h2hTableView.setItems(sortedRows);
        // Binding to the table's comparator lets header clicks sort the rows without reordering
        // allRows.
        sortedRows.comparatorProperty().bind(h2hTableView.comparatorProperty());

        // Builds the default column set; restoreComponentState later rebuilds it from the stored
        // layout.
        restoreAllColumns(null);

        setLeft(slideInIntervalTreePane);
    }

    @Override
    public void destroy() {
        super.destroy();
        updateTimer.cancel(false);
    }

    private boolean shouldBeDisplayed(HubToHubRow row) {
        return shouldBeDisplayed(row.getInterval());
    }

    private boolean shouldBeDisplayed(Interval interval) {
        final DeliveryDateFilterChoice deliveryDateFilter = intervalDateFilterChoiceBox.getValue();
        final DateTime serverTime = getAppContext().getService(TimeService.class).getServerTime();
        final DateTime displayStartTime = deliveryDateFilter.getStartTime(serverTime);
        final DateTime displayEndTime = deliveryDateFilter.getEndTime(serverTime);

        // An interval is shown when its start lies in the filter's range, with both ends included:
        // a start equal to displayEndTime passes, and one a millisecond later fails. Only the
        // start is tested, so a shown interval may run past the end. The range is recomputed from
        // server time on every call.
        return !interval.getStart().isAfter(displayEndTime) && !interval.getStart().isBefore(displayStartTime);
    }

    protected void refilterRows() {
        // Called on filter changes, on tree changes and at midnight, so each row is judged against
        // the current filter and time.
        filteredRows.setPredicate(this::shouldBeDisplayed);
    }

    @Override
    public HubToHubPanelState getComponentState() {
        IntervalTree intervalTree = slideInIntervalTreePane.getIntervalTree();
        // With the root selected every interval is covered, so the stored list stays empty and
        // only the root flag is saved.
        List<String> intervals = Collections.emptyList();
        if (!intervalTree.isRootSelected()) {
            intervals = intervalTree.getSubscribedIntervals();
        }

        return new HubToHubPanelState(
                intervalTree.isRootSelected(),
                intervals,
                intervalDateFilterChoiceBox.getValue(),
                StorableTableLayoutDescriptor.fromTable(h2hTableView, true),
                bottomToolbar.getState());
    }

    @Override
    public void restoreComponentState(HubToHubPanelState componentState) {
        // Columns are rebuilt first; individual intervals are selected only when the root is not
        // selected and the stored list is not null.
        restoreAllColumns(componentState);

        IntervalTree intervalTree = slideInIntervalTreePane.getIntervalTree();
        intervalDateFilterChoiceBox.setValue(componentState.getDeliveryDateFilterChoice());
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
        intervalTree.setRootSelected(componentState.isRootSubscribed());
        if (!componentState.isRootSubscribed() && componentState.getSubscribedIntervals() != null) {
            for (String strInterval : componentState.getSubscribedIntervals()) {
                intervalTree.setIntervalSelected(strInterval);
            }
        }
    }

    private void restoreAllColumns(HubToHubPanelState componentState) {
        // Keeps only the delivery period column and drops all capacity columns, so the method can
        // run again without creating duplicates.
        h2hTableView.getColumns().removeIf(column -> !DLVRY_PRD_COLUMN.equals(column.getId()));
        List<CapacityColumn<HubToHubRow>> allHubToHubColumns = generateHubToHubColumns();
        if (componentState != null) {
            // Stored descriptors are walked in their map's order. The delivery period descriptor
            // styles the existing column; any other descriptor whose id matches a generated column
            // styles it, appends it and removes it from the pool. Ids with no matching column are
            // ignored.
            for (Map.Entry<String, StorableTableColumnDescriptor> entry : componentState.getHubToHubTableDescriptor().getColumnDescriptors().entrySet()) {
                if (DLVRY_PRD_COLUMN.equals(entry.getKey())) {
                    h2hTableView.getColumns().stream()
                            .filter(col -> entry.getKey().equals(col.getId())).findFirst()
                            .ifPresent(column -> {
                                entry.getValue().applyToTableColumn(column);
                            });
                } else {
                    allHubToHubColumns.stream()
                            .filter(col -> entry.getKey().equals(col.getId())).findFirst()
                            .ifPresent(capacityColumn -> {
                                entry.getValue().applyToTableColumn(capacityColumn);
                                h2hTableView.getColumns().add(capacityColumn);
                                allHubToHubColumns.remove(capacityColumn);
                            });
                }
            }
        }
        // Generated columns that the stored state does not name, or all of them when there is no
        // state, follow in generation order.
        h2hTableView.getColumns().addAll(allHubToHubColumns);
    }

    private List<CapacityColumn<HubToHubRow>> generateHubToHubColumns() {
        Map<String, CapacityColumn<HubToHubRow>> columns = new LinkedHashMap<>();
        // add all distinct H2HAreas ordered by displayName

        final List<H2HArea> h2HAreas = h2HAreaDataModel.getAllEntitiesAsStream()
                .distinct()
                .sorted(Comparator.comparing(H2HArea::getDisplayName))
                .toList();
        // With areas A, B and C sorted by display name, the loop yields A->B, B->A, A->C, C->A,
        // B->C, C->B. Each pair is added in both directions when first met, self pairs are
        // skipped, and the containsKey check skips the reverse pair later. So n areas with
        // distinct display names give n(n-1) columns, and an empty model gives none.
        for (Iterator<H2HArea> fromIterator = h2HAreas.iterator(); fromIterator.hasNext(); ) {
            H2HArea from = fromIterator.next();
            for (Iterator<H2HArea> toIterator = h2HAreas.iterator(); toIterator.hasNext(); ) {
                H2HArea to = toIterator.next();
                String direction = from.getDisplayName() + "->" + to.getDisplayName();
                String directionReverse = to.getDisplayName() + "->" + from.getDisplayName();
                if (!from.equals(to) && !columns.containsKey(direction)) {
                    columns.put(direction, new CapacityColumn<>(getAppContext(), from, to));
                    columns.put(directionReverse, new CapacityColumn<>(getAppContext(), to, from));
                }
            }
        }

        return new ArrayList<>(columns.values());
    }

    @Subscribe
    public void handleMidnightEvent(FullHourEvent event) {
        // the delivery date filter depends on the current day
        if (event.getHour() == 0) {
            refilterRows();
        }
    }

    private void updateHubToHubStatus() {
        // The status is read from the state entity with id 0; a missing entity gives a null
        // status.
        HubToHubStatus hubToHubStatus = Optional.ofNullable(hubToHubStateDataModel.findById(0))
                .map(HubToHubState::getStatus)
                .orElse(null);
        // The check must run before setValue, because it compares against the status the widget
        // still shows from the previous poll. When it fires, the hub-to-hub data model is cleared.
        if (statusChangedFromConnected(hubToHubStatus)) {
            hubToHubDataModel.removeAll();
        }
        hubToHubStatusWidget.setValue(hubToHubStatus);
    }

    private boolean statusChangedFromConnected(HubToHubStatus newStatus) {
        HubToHubStatus oldStatus = hubToHubStatusWidget.getValue();
        // True when a known old status differs from the new one and the new one is not CONNECTED.
        // For example, CONNECTED to null gives true, null to anything gives false, and anything to
        // CONNECTED gives false.
        return oldStatus != null && !oldStatus.equals(newStatus) && !HubToHubStatus.CONNECTED.equals(newStatus);
    }

}
