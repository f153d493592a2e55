/*
 * Base panel for order tables that turns toolbar actions on the selected rows into activate,
 * deactivate and delete requests sent through OrderSender. Activation validates each selected
 * order first, gathers localized error lines, and when some orders are invalid asks the user
 * whether to activate only the valid rest. Each send uses a timeout of 30 seconds or 50 ms per
 * order, whichever is larger, so only batches above 600 orders get longer. Drag-and-drop onto the
 * table is refused, and subclasses react to changes of the current user through userChanged.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrderPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMode;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.TableView;
import javafx.scene.control.TitledPane;
import javafx.scene.input.TransferMode;

public abstract class AbstractOrderPanel extends ExportableAbstractPanel<Order> implements StorableComponent<OrderPanelState> {

    private static final int DEFAULT_ORDER_TIMEOUT = 30_000;
    private static final int SINGLE_ORDER_EXPECTED_PROCESSING_TIME = 50;

    private final OrderSender orderSender;
    private final ObservableValue<User> currentUser;
    private final OrderValidationService validationService;
    private final UserAlertService userAlertService;
    /**
     * Kept in a field because it is added only as a WeakInvalidationListener, which holds a weak
     * reference; without this field the listener could be garbage-collected and user changes would
     * go unnoticed.
     */
    private final InvalidationListener userChange;

    @FXML
    protected CustomTableView<Order> orderTableView;
    @FXML
    protected TitledPane menu;
    @FXML
    protected BottomToolbar bottomToolbar;

    protected AbstractOrderPanel(ApplicationContext appContext) {
        super(appContext);

        orderSender = appContext.getService(OrderSender.class);
        validationService = appContext.getService(OrderValidationService.class);
        userAlertService = appContext.getService(UserAlertService.class);
        currentUser = appContext.getService(UserService.class).currentUserProperty();
        userChange = observable -> userChanged();

        currentUser.addListener(new WeakInvalidationListener(userChange));
    }

    protected abstract void userChanged();

    @Override
    public void initialize() {
        super.initialize();

        // Accepting no transfer mode and consuming the event refuses drops on the order table and
        // stops the event from reaching parent nodes.
        orderTableView.setOnDragOver(dragEvent -> {
            dragEvent.acceptTransferModes(TransferMode.NONE);
            dragEvent.consume();
        });

        orderTableView.setOnDragDropped(dragEvent -> {
            dragEvent.acceptTransferModes(TransferMode.NONE);
            dragEvent.consume();
        });
    }

    @SuppressWarnings("unused")
    @FXML
    public void activateSelectedOrdersButtonClickAction() {
        // Copied because sendRequest and the end of this method both clear the selection, which
        // would otherwise change the list being processed.
        final List<Order> orders = new ArrayList<>(orderTableView.getSelectionModel().getSelectedItems());

        final StringBuilder errorsText = new StringBuilder();

        // The filter also has a side effect: for every rejected order it appends one
        // newline-separated line per error key, combining the order-id label, the order id and the
        // localized message.
        final List<Order> invalidOrders = orders.stream().filter(order -> {
            final OrderValidationService.ValidationResult validationResult = validationService.validateOrder(order, ValidationMode.ORDERENTRY);
            if (validationResult.getResult() != CommonOrderValidationService.ValidationFlag.SUBMIT) {
                for (String key : validationResult.getLocalizedErrorMessageKeys()) {
                    if (errorsText.length() > 0) {
                        errorsText.append("\n");
                    }
                    errorsText.append(Util.getLabel("commons_orderId", validationResult.getParameters(key)) + " " + order.getId() + ": " + Util.getLabel(key, validationResult.getParameters(key)));
                }
                return true;
            } else {
                return false;
            }
        }).toList();


        if (!invalidOrders.isEmpty()) { // show warning dialog
            // A confirmation sends only the valid orders; a cancellation sends nothing at all.
            final Boolean result = userAlertService.showQuestionDialog(
                    Util.getLabel("ownOrderPanel_activateOnlyValidOrders_header"),
                    Util.getLabel("ownOrderPanel_activateOnlyValidOrders"),
                    errorsText.toString(), true,
                    UserAlertService.Flag.OK_CANCEL,
                    UserAlertService.Flag.INFO);

            if (result) {
                // Valid orders are those not in invalidOrders, compared by equals.
                sendRequest(RequestType.ACTIVATE, orders.stream().filter(order -> !invalidOrders.contains(order)).toList());
            }
        } else { //just send request to activate
            sendRequest(RequestType.ACTIVATE, orders);
        }

        // The selection is cleared whatever was sent, including when the dialog was cancelled.
        orderTableView.getSelectionModel().clearSelection();
    }

    @SuppressWarnings("unused")
    @FXML
    public void deactivateSelectedOrdersButtonClickAction() {
        // Deactivation skips validation and sends the current selection as it is.
        sendRequest(RequestType.DEACTIVATE, orderTableView.getSelectionModel().getSelectedItems());
        orderTableView.getSelectionModel().clearSelection();
    }

    /**
     * Acts on every ACTIVE order in the table, not just the selected ones, and calls OrderSender
     * directly, so the selection is left untouched.
     */
    protected void deactivateAllOrder() {
        final List<Order> orders = orderTableView.getItems()
                .stream()
                .filter(o -> o.getStatus() == OrderStatus.ACTIVE)
                .toList();

        if(!orders.isEmpty()) {
            // Timeout example: 1,000 orders give max(30000, 1000 × 50) = 50,000 ms.
            orderSender.sendOrder(
                    new OrdersToSend(orders, RequestType.DEACTIVATE, ResponseHandler.EMPTY),
                    false,
                    Integer.valueOf(Math.max(DEFAULT_ORDER_TIMEOUT, orders.size() * SINGLE_ORDER_EXPECTED_PROCESSING_TIME)));
        }
    }

    /**
     * An empty collection sends nothing. For MODIFY and ACTIVATE the selection is cleared before
     * sending; other request types leave it as it is.
     */
    protected void sendRequest(RequestType requestType, Collection<Order> orders) {
        boolean handleReselection = requestType == RequestType.MODIFY || requestType == RequestType.ACTIVATE;

        if (!orders.isEmpty()) {
            if (handleReselection) {
                orderTableView.getSelectionModel().clearSelection();
            }
            orderSender.sendOrder(
                    new OrdersToSend(orders, requestType, ResponseHandler.EMPTY),
                    false,
                    Integer.valueOf(Math.max(DEFAULT_ORDER_TIMEOUT, orders.size() * SINGLE_ORDER_EXPECTED_PROCESSING_TIME)));
        }
    }

    @Override
    public void restoreComponentState(OrderPanelState componentState) {
        componentState.getOrderTableViewDescriptor().applyToTable(orderTableView);
        menu.setExpanded(componentState.isMenuExpanded());
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
    }

    @Override
    public TableView<Order> getTableView() {
        return orderTableView;
    }

    public BottomToolbar getBottomToolbar() {
        return bottomToolbar;
    }

    public void setBottomToolbar(BottomToolbar bottomToolbar) {
        this.bottomToolbar = bottomToolbar;
    }

    @SuppressWarnings("unused")
    @FXML
    public void deleteSelectedOrdersButtonClickAction() {
        // partitioningBy always returns both keys, possibly with empty lists. Orders in ERROR
        // status are only removed from the local data model, while all others are sent as a DELETE
        // request; an empty side is skipped by sendRequest.
        final Map<Boolean, List<Order>> ordersToDelete = orderTableView.getSelectionModel().getSelectedItems().stream()
                .collect(Collectors.partitioningBy(order -> order.getStatus() == OrderStatus.ERROR));

        getAppContext().getDataModel(Order.class).removeAll(ordersToDelete.get(true));
        sendRequest(RequestType.DELETE, ordersToDelete.get(false));

        orderTableView.getSelectionModel().clearSelection();
    }

}
