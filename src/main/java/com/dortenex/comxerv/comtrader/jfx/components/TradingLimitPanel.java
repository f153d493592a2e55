/*
 * Shows, in a sortable table, the trading limits whose member id matches the current user's, and
 * keeps that table in step with live data. The constructor builds two listeners: one on the
 * current-user property that rebuilds the whole list through refreshList, and one on the
 * TradingLimit data model that adds, removes, clears or re-sorts single rows. Both listener fields
 * are set before loadFxml runs, and initialize registers the data-model listener with the small
 * data model. The table's column layout is saved and restored through the StorableComponent state
 * methods.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.TradingLimitQueries;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.TradingLimitAwareShowLoadingIndicatorRule;
import com.dortenex.comxerv.comtrader.jfx.components.limit.TradingLimitPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.util.TableUpdateManager;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.TableRow;
import javafx.scene.input.MouseEvent;

@DraggableComponent(hasPublicAccess = true,
                    nameKey = "tradingLimitPanel_header_label",
                    descriptionKey = "tradingLimitPanel_description")
@PanelWithLoadingIndicator(entityClasses = TradingLimit.class,
        showLoadingIndicatorRule = TradingLimitAwareShowLoadingIndicatorRule.class)
public class TradingLimitPanel extends AbstractPanel implements StorableComponent<TradingLimitPanelState> {

    private final TableUpdateManager tableUpdateManager = getAppContext().getService(TableUpdateManager.class);

    private final UserService userService = getAppContext().getService(UserService.class);
    private final ObservableValue<User> currentUser;

    private final TradingLimitQueries tradingLimitQueries = getAppContext().getService(TradingLimitQueries.class);

    /**
     * Held in a field so the listener stays reachable from the panel; the data model is given only
     * the WeakDataModelListener wrapper.
     */
    private final DataModelListener<TradingLimit> tradingLimitDataModelListener;

    /**
     * Strong reference for the WeakInvalidationListener added in the constructor; without this
     * field the lambda could be garbage-collected and user changes would stop refreshing the list.
     */
    private final InvalidationListener userChange;

    @FXML
    private CustomTableView<TradingLimit> tradingLimitTableView;

    public TradingLimitPanel() {
        super(FXMLLoaderWithContext.getAppContext());
        currentUser = userService.currentUserProperty();
        userChange = observable -> refreshList();
        // Any invalidation, including a switch to a null user, triggers a full rebuild rather than
        // a merge.
        currentUser.addListener(new WeakInvalidationListener(userChange));
        tradingLimitDataModelListener = new AbstractDataModelListener<TradingLimit>() {
            @Override
            public NotificationResult notifyAdd(TradingLimit tradingLimit) {
                // The contains check stops a limit that is already listed, for example one loaded
                // by refreshList and then announced again, from appearing twice.
                if (!tradingLimitTableView.getItems().contains(tradingLimit) && inScope(tradingLimit)) {
                    tradingLimitTableView.getItems().add(tradingLimit);
                    tableUpdateManager.submitSortRequest(tradingLimitTableView);
                }
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemove(TradingLimit object) {
                tradingLimitTableView.getItems().remove(object);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemoveAll() {
                tradingLimitTableView.getItems().clear();
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyUpdate(TradingLimit object) {
                // An updated limit is changed in place, so only a re-sort is requested; its scope
                // is not rechecked here.
                tableUpdateManager.submitSortRequest(tradingLimitTableView);
                return NotificationResult.RETAIN_LISTENER;
            }
        };
        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        // Each notification below works on tradingLimitTableView, the FXML-injected table.
        getAppContext().getSmallDataModel(TradingLimit.class).registerListener(
                new WeakDataModelListener<>(tradingLimitDataModelListener));

        tradingLimitTableView.setRowFactory(tableView -> {
            TableRow<TradingLimit> row = new TableRow<>();
            // Each row gets its own DeselectionEventHandler as a mouse-pressed filter, so it sees
            // the press before the row's own handlers.
            row.addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(row));
            return row;
        });
    }

    /**
     * Clears and then reloads every limit for the current user's member id; with no user the table
     * stays empty. A sort request is submitted in both cases.
     */
    private void refreshList() {
        tradingLimitTableView.getItems().clear();

        User user = currentUser.getValue();
        if (user != null) {
            tradingLimitQueries.findByMemberId(user.getMemberId()).getAll()
                    .forEach(tradingLimitTableView.getItems()::add);
        }
        tableUpdateManager.submitSortRequest(tradingLimitTableView);
    }

    /**
     * Decides whether a pushed limit belongs in this table by comparing its member id with the
     * current user's.
     */
    private boolean inScope(TradingLimit tradingLimit) {
        // Like refreshList, nothing is in scope while no user is set.
        User user = userService.getCurrentUser();
        if (user == null) {
            return false;
        }
        String currentMemberId = user.getMemberId();
        return tradingLimit.getMemberId().equals(currentMemberId);
    }

    @Override
    public TradingLimitPanelState getComponentState() {
        // Captures only the table layout; the rows themselves are not part of the state.
        return new TradingLimitPanelState(StorableTableLayoutDescriptor.fromTable(tradingLimitTableView));
    }

    @Override
    public void restoreComponentState(TradingLimitPanelState componentState) {
        // Expects a non-null state; its saved descriptor is applied directly onto the existing
        // table.
        componentState.getTradingLimitTableDescriptor().applyToTable(tradingLimitTableView);
    }
}
