/*
 * Shows pre-arranged OTC orders in a multi-select table and lets the user accept, reject, modify,
 * delete, activate or deactivate them. initialize wraps the inherited order table in a
 * FilteredTableView whose base filter is IsRelevantOtcOrderPredicate. It also binds each action
 * button's disabled state to a check over the current selection. Every check and action asks the
 * OtcOrderService registered for that order's own exchange. The base filter is rebuilt when the
 * user changes, and the column filters are saved and restored with the panel state, which relies
 * on initialize having created filteredTableView first.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.FilterPopupButton;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrderPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.orderentry.OtcOrderService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.SelectionMode;

import javax.annotation.Nullable;

@DraggableComponent(hasPublicAccess = true,
        nameKey = "otcPanel_header_label",
        descriptionKey = "otcPanel_description")
@PanelWithLoadingIndicator(entityClasses = {Order.class})
@OverrideGuiConfigurations({
    @OverrideGuiConfiguration(field = "tableView",
            overrideId = "OTCPanel",
            strategy = TableViewOverrideGuiStrategy.class),
    @OverrideGuiConfiguration(field = "bottomToolbar",
            overrideId = "OTCPanel",
            strategy = BottomToolbarOverrideGuiStrategy.class)
})
public class OTCPanel extends AbstractOrderPanel {

    @FXML
    private Button acceptButton;
    @FXML
    private Button rejectButton;
    @FXML
    private Button modifyButton;
    @FXML
    private Button deleteButton;
    @FXML
    private Button activateButton;
    @FXML
    private Button deactivateButton;

    @FXML
    private FilterPopupButton<Order> filterButton;

    // Wraps orderTableView. It is created in initialize and used afterwards by userChanged,
    // getComponentState and restoreComponentState.
    private FilteredTableView<Order> filteredTableView;

    public OTCPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public OTCPanel(ApplicationContext appContext) {
        super(appContext);
        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        // The base filter draws on the full Order data model and keeps only relevant OTC orders;
        // the column filters driven by filterButton act on this same view.
        filteredTableView = new FilteredTableView<>(this.orderTableView, createNewBaseFilter(),
                new AllEntitiesProvider(getAppContext().getSmallDataModel(Order.class)), true);

        // Multiple selection serves reject, delete, activate and deactivate, while accept and
        // modify still require exactly one selected row (see getSelectedOrder).
        orderTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

        // Each button's disabled flag comes from its disableX method, computed over the
        // selected-items list it depends on.
        acceptButton.disableProperty().bind(
                DependentBinding.get(this::disableAccept, getSelectedOrders())
        );
        rejectButton.disableProperty().bind(
                DependentBinding.get(this::disableReject, getSelectedOrders())
        );
        modifyButton.disableProperty().bind(
                DependentBinding.get(this::disableModify, getSelectedOrders())
        );
        deleteButton.disableProperty().bind(
                DependentBinding.get(this::disableDelete, getSelectedOrders())
        );
        activateButton.disableProperty().bind(
                DependentBinding.get(this::disableActivate, getSelectedOrders())
        );
        deactivateButton.disableProperty().bind(
                DependentBinding.get(this::disableDeactivate, getSelectedOrders())
        );

        // filterButton works on filteredTableView, so it can only be initialized once that field
        // exists.
        filterButton.initialize(filteredTableView);
    }

    // Enabled only when exactly one order is selected and its exchange service reports it
    // acceptable; zero or several selected rows give an empty Optional and so disable the button.
    private boolean disableAccept() {
        return !getSelectedOrder().filter(order ->
                getOtcOrderService(order).isOtcOrderAcceptable(order)
        ).isPresent();
    }

    // Disabled on an empty selection or as soon as any selected order is not rejectable, so every
    // selected order must be rejectable.
    private boolean disableReject() {
        return getSelectedOrders().isEmpty() || getSelectedOrders().stream()
                .anyMatch(order -> !getOtcOrderService(order).isOtcOrderRejectable(order));
    }

    private boolean disableModify() {
        return !getSelectedOrder().filter(order ->
                getOtcOrderService(order).isOtcOrderModifiable(order)
        ).isPresent();
    }

    // Unlike reject, delete stays enabled while at least one selected order is cancellable, each
    // order being checked alone as a one-element list. Example: two selected orders, one
    // cancellable and one not, leave delete enabled.
    private boolean disableDelete() {
        return getSelectedOrders().isEmpty() || getSelectedOrders().stream()
                .allMatch(order -> !getOtcOrderService(order).isOtcOrderCancellable(List.of(order)));
    }

    // Enabled only if every selected order is modifiable and in HIBERNATE status; a single ACTIVE
    // order in the selection disables it.
    private boolean disableActivate() {
        return getSelectedOrders().isEmpty() || getSelectedOrders().stream()
                .anyMatch(order ->
                        !getOtcOrderService(order).isOtcOrderModifiable(order) ||
                                OrderStatus.HIBERNATE != order.getStatus());
    }

    // Enabled when at least one selected order is both modifiable and ACTIVE; disabled only if
    // every order fails one of those two tests.
    private boolean disableDeactivate() {
        return getSelectedOrders().isEmpty() || getSelectedOrders().stream()
                .allMatch(order ->
                        !getOtcOrderService(order).isOtcOrderModifiable(order) ||
                                OrderStatus.ACTIVE != order.getStatus());
    }

    // Installs a fresh predicate instance as the base filter whenever userChanged is invoked, so
    // the filtered view gets its base filter set again.
    @Override
    protected void userChanged() {
        filteredTableView.setBaseFilter(createNewBaseFilter());
    }

    private IsRelevantOtcOrderPredicate createNewBaseFilter() {
        return new IsRelevantOtcOrderPredicate(getAppContext());
    }

    // The service is looked up by the order's exchange, so a selection spanning several exchanges
    // is judged order by order.
    private OtcOrderService getOtcOrderService(Order order) {
        return getAppContext().getService(OtcOrderService.class, order.getExchange());
    }

    @FXML
    public void acceptSelectedOrdersButtonClickAction() {
        // Only a single selected order can be accepted. It is marked ACCEPT before the accept
        // popup opens anchored at acceptButton, and the selection is then cleared.
        getSelectedOrder().ifPresent(order -> {
            order.setPreArrangedAcceptOrReject(AcceptOrRejectType.ACCEPT);
            getAppContext().getService(OrderPopup.class).showAcceptOtcOrderPopup(order, acceptButton);
            orderTableView.getSelectionModel().clearSelection();
        });
    }

    @FXML
    public void rejectSelectedOrdersButtonClickAction() {
        // The selection is copied first because getSelectedItems is a live view that
        // clearSelection empties; iterating that view after clearing would find no orders.
        List<Order> selectionCopy = new ArrayList<>(getSelectedOrders());
        orderTableView.getSelectionModel().clearSelection();
        selectionCopy
                .forEach(order -> getOtcOrderService(order).rejectOtcOrder(order));
        orderTableView.getSelectionModel().clearSelection();
    }

    @FXML
    public void modifySelectedOrderButtonClickAction() {
        getSelectedOrder().ifPresent(order -> {
            // Resets the accept/reject marker to null, so an ACCEPT set earlier by the accept
            // action does not carry into the modify popup.
            order.setPreArrangedAcceptOrReject(null);
            getAppContext().getService(OrderPopup.class)
                    .showExtendedOrderPopup(order, false, modifyButton);
            orderTableView.getSelectionModel().clearSelection();
        });
    }

    private Optional<Order> getSelectedOrder() {
        ObservableList<Order> selectedItems = getSelectedOrders();
        // Present only when exactly one row is selected; with zero, two or more rows it is empty.
        return selectedItems.size() == 1 ? Optional.of(selectedItems.get(0)) : Optional.empty();
    }

    private ObservableList<Order> getSelectedOrders() {
        return orderTableView.getSelectionModel().getSelectedItems();
    }

    @Override
    public OrderPanelState getComponentState() {
        // Captures the table layout, menu expansion, bottom toolbar state and the custom column
        // filter states for persistence.
        return new OrderPanelState(
                StorableTableLayoutDescriptor.fromTable(orderTableView),
                menu.isExpanded(),
                bottomToolbar.getState(),
                filteredTableView.getCustomFilter().getFilterStates()
        );
    }

    @Override
    public void restoreComponentState(OrderPanelState componentState) {
        super.restoreComponentState(componentState);
        // The superclass restores the shared parts first, and the column filters are then loaded
        // into filteredTableView.
        filteredTableView.loadCustomFilter(componentState.getColumnFilters());
    }

    // Base filter for the table. It accepts an order only if it is a non-null OTC_PREARRANGED
    // order that OwnQuantityLookupService reports as own. Own HIBERNATE orders that are acceptable
    // are dropped when their balancing group differs from the pre-arranged balancing group: group
    // A with pre-arranged group B yields false, while A with A yields true.
    protected static class IsRelevantOtcOrderPredicate implements Predicate<Order> {

        private final ApplicationContext applicationContext;

        public IsRelevantOtcOrderPredicate(ApplicationContext applicationContext) {
            this.applicationContext = applicationContext;
        }

        @Override
        public boolean test(@Nullable Order order) {
            if (order == null) {
                return false;
            }

            if (order.getOrderType() != OrderType.OTC_PREARRANGED) {
                return false;
            }

            OwnQuantityLookupService ownQuantityLookupService =
                    applicationContext.getService(OwnQuantityLookupService.class);

            // Without an OwnQuantityLookupService, no order passes.
            if (ownQuantityLookupService != null && ownQuantityLookupService.isOwnOrder(order)) {

                if (order.getStatus().equals(OrderStatus.HIBERNATE) && getOtcOrderService(order)
                        .isOtcOrderAcceptable(order)) {
                    if (!order.getBalancingGroupId().equals(order.getPreArrangedBalancingGroupId())) {
                        return false;
                    }
                }
                // Every own order not dropped above passes, including ACTIVE ones and HIBERNATE
                // ones that are not acceptable.
                return true;
            }
            return false;
        }

        private OtcOrderService getOtcOrderService(Order order) {
            return applicationContext.getService(OtcOrderService.class, order.getExchange());
        }
    }
}
