/*
 * Supplies the rows of the own-order table. Each row pulls the user, drag-and-drop and tooltip
 * services from the application context it was built with. It styles itself from the logged-in
 * user and the order's status, and fills one tooltip with its order when the mouse enters. It
 * drags either the whole selection or its own order, and opens the extended order popup on a
 * double click. Rows are reused by the table, so styles and the tooltip follow the item as it
 * changes instead of being set once.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OwnOrderContextMenuFactory;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue2;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import java.util.Collections;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.util.Callback;

import org.apache.commons.collections4.CollectionUtils;

public class OwnOrderRowFactory implements Callback<TableView<Order>,TableRow<Order>> {

    private final ApplicationContext appContext;

    public OwnOrderRowFactory() {
        // Takes the context from FXMLLoaderWithContext, for callers that build the factory without
        // passing one.
        this(FXMLLoaderWithContext.getAppContext());
    }

    public OwnOrderRowFactory(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public TableRow<Order> call(TableView<Order> orderTableView) {
        final OwnOrderTableRow ownOrderTableRow = new OwnOrderRowFactory.OwnOrderTableRow(appContext);
        // Ties the new row to the table at once, so the drag and context-menu handlers, which read
        // the selection through getTableView(), have a table to read from.
        ownOrderTableRow.updateTableView(orderTableView);
        return ownOrderTableRow;
    }

    private static final class OwnOrderTableRow extends TableRow<Order> {
        /**
         * Kept in a field because the user property holds it only weakly through
         * WeakInvalidationListener; without this strong reference the listener could be collected
         * and the row would stop restyling when the user changes.
         */
        private final InvalidationListener userChangedListener;
        private final UserService userService;
        private final ObservableValue<User> userObservable;
        private final DragAndDropService dragAndDropService;
        private final OwnOrderRowTooltip tooltip;
        private final ApplicationContext appContext;

        public OwnOrderTableRow(ApplicationContext appContext) {
            this.appContext = appContext;
            this.userService = appContext.getService(UserService.class);
            this.dragAndDropService = appContext.getService(DragAndDropService.class);
            this.tooltip = appContext.getService(OwnOrderRowTooltip.class);
            this.userChangedListener = observable -> setStyleForCurrentUser();
            this.userObservable = userService.currentUserProperty();
            userObservable.addListener(new WeakInvalidationListener(userChangedListener));
            setOnDragDetected(this::dragDetected);
            setOnMouseClicked(this::mouseClicked);

            // The tooltip comes from the context and is refilled with this row's order each time
            // the mouse enters.
            setOnMouseEntered(mouseEvent -> tooltip.applyOrder(getItem()));
            // Installs the tooltip only while the row holds an order; the index is an extra
            // dependency so the binding is recomputed when the row is reused at another position.
            tooltipProperty().bind(
                    DependentBinding.get(
                            order -> order != null ? tooltip : null,
                            itemProperty(),
                            null,
                            new Observable[]{indexProperty()})
            );

            final ObservableValue<OrderStatus> tableRowStatus = new DependentObservableValue2<>(itemProperty(), Order::statusProperty);
            // Adds the hibernate class while the current item's status is HIBERNATE or UNKNOWN,
            // and removes it for any other status.
            tableRowStatus.addListener((observable, status, newStatus) -> StyleUtil.addStyleClass(OwnOrderTableRow.this, "hibernate", newStatus == OrderStatus.HIBERNATE || newStatus == OrderStatus.UNKNOWN));
            // A filter, so the menu is set before the control's own handler shows it for this request.
            addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, contextMenuEvent -> {
                final ObservableList<Order> selectedOrders = getTableView().getSelectionModel().getSelectedItems();
                if (CollectionUtils.isNotEmpty(selectedOrders)) {
                    // The menu is built from the whole selection, not only from this row's order.
                    setContextMenu(appContext.getService(OwnOrderContextMenuFactory.class).createOwnOrderContextMenu(selectedOrders));
                }
            });
            addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(this));
            // The user listener only reacts to a change of logged-in user; this one restyles when
            // the row is reused for a different order.
            itemProperty().addListener((ob, order, order2) -> setStyleForCurrentUser());
        }

        private void dragDetected(MouseEvent event) {
            final List<Order> selectedOrders = getTableView().getSelectionModel().getSelectedItems();
            final Order orderTableRowItem = getItem();
            if (orderTableRowItem != null) {
                final Dragboard db = startDragAndDrop(TransferMode.ANY);
                // If the dragged row is part of the selection, every selected order is dragged;
                // otherwise only this row's. Example: with A and B selected, dragging from A
                // carries A and B, dragging from C carries only C.
                if (selectedOrders.contains(orderTableRowItem)) {
                    this.dragAndDropService.setOrderList(db, selectedOrders);
                } else {
                    this.dragAndDropService.setOrderList(db, Collections.singletonList(orderTableRowItem));
                }
                // Consumed only when a drag was started; an empty row leaves the event untouched.
                event.consume();
            }
        }

        private void mouseClicked(MouseEvent event) {
            if (event.getButton().equals(MouseButton.PRIMARY)) {
                if (event.getClickCount() == 2) {
                    final Order order = getItem();
                    if (order != null) {
                        appContext.getService(OrderPopup.class)
                                .showExtendedOrderPopup(order, false, (Node) event.getTarget());
                    }
                }
            }
        }

        private void setStyleForCurrentUser() {
            StyleUtil.addStyleClass(this, "currentUser", "nonCurrentUser", isCurrentUser(getItem()));
        }

        private boolean isCurrentUser(Order order) {
            if (order != null) {
                final User user = userService.currentUserProperty().get();
                // Both the trader user code and the member id must match the logged-in user; an
                // empty row or no logged-in user gives false.
                return user != null &&
                        user.getUserCode().equals(order.getTraderUserCode()) &&
                        user.getMember().getId().equals(order.getMemberCode());
            }
            return false;
        }
    }
}
