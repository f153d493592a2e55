/*
 * Builds table rows for OTC orders that react to the row's order, its status and the logged-in
 * user. Each row fills a tooltip from its order on mouse entry, builds a context menu from the
 * table's selection on request, toggles a hibernate style from the status, and marks whether the
 * order belongs to the current user. Services come from an ApplicationContext, by default the one
 * FXMLLoaderWithContext provides.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OtcContextMenuFactory;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue2;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

import org.apache.commons.collections4.CollectionUtils;

public class OtcRowFactory implements Callback<TableView<Order>, TableRow<Order>> {

    private final ApplicationContext appContext;

    public OtcRowFactory() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected OtcRowFactory(final ApplicationContext applicationContext) {
        appContext = applicationContext;
    }

    @Override
    public TableRow<Order> call(final TableView<Order> orderTableView) {
        final OtcOrderTableRow otcOrderTableRow = new OtcOrderTableRow(appContext);
        // Attaches the row to its table at creation; the context-menu filter relies on this when
        // it reads the table's selection.
        otcOrderTableRow.updateTableView(orderTableView);
        return otcOrderTableRow;
    }

    private static final class OtcOrderTableRow extends TableRow<Order> {

        /**
         * Kept in a field because it is registered on the user property only through a
         * WeakInvalidationListener; this strong reference keeps it alive as long as the row.
         */
        private final InvalidationListener userChangedListener;
        private final UserService userService;
        private final ObservableValue<User> userObservable;
        private final OtcOrderRowTooltip tooltip;
        private final OtcContextMenuFactory otcContextMenuFactory;

        public OtcOrderTableRow(final ApplicationContext appContext) {
            userService = appContext.getService(UserService.class);
            tooltip = appContext.getService(OtcOrderRowTooltip.class);
            otcContextMenuFactory = appContext.getService(OtcContextMenuFactory.class);
            userChangedListener = (final Observable observable) ->
                    setStyleForCurrentUser();
            userObservable = userService.currentUserProperty();
            userObservable.addListener(new WeakInvalidationListener(userChangedListener));

            // Create context menu when requested; a filter, so the menu is set before the control's
            // own handler shows it for this request.
            addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, (final ContextMenuEvent contextMenuEvent) -> {
                // Uses the table's whole selection rather than just this row's item, so the menu
                // acts on every selected order; with nothing selected, the row keeps whatever
                // context menu it already had.
                ObservableList<Order> selectedOtcOrders = getTableView().getSelectionModel().getSelectedItems();
                if (CollectionUtils.isNotEmpty(selectedOtcOrders)) {
                    setContextMenu(otcContextMenuFactory.createOtcContextMenu(selectedOtcOrders));
                }
            });

            // Installs the tooltip only while the row holds an item, so empty rows show none.
            tooltipProperty().bind(
                    Bindings.when(itemProperty().isNotNull())
                            .then(tooltip)
                            .otherwise((OtcOrderRowTooltip) null));

            // The text is set on each mouse entry from this row's order, so a tooltip object
            // shared by several rows still shows the row under the pointer.
            setOnMouseEntered((final MouseEvent mouseEvent) ->
                    tooltip.applyOrder(getItem()));

            final ObservableValue<OrderStatus> tableRowStatus = new DependentObservableValue2<>(itemProperty(), Order::statusProperty);
            // HIBERNATE and UNKNOWN both count as hibernated, matching the lock icon the status
            // column shows for both.
            tableRowStatus.addListener((observable, oldValue, newValue) ->
                    StyleUtil.addStyleClass(this, "hibernate", newValue == OrderStatus.HIBERNATE || newValue == OrderStatus.UNKNOWN));

            // Recomputes the user styling when the row is reused for another order; changes of the
            // logged-in user are handled by userChangedListener.
            itemProperty().addListener((ObservableValue<? extends Order> observable, Order oldValue, Order newValue) ->
                    setStyleForCurrentUser());
            addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(this));
        }

        private void setStyleForCurrentUser() {
            // Passes both class names together with the ownership test, so the row is styled
            // either as the current user's order or as someone else's.
            StyleUtil.addStyleClass(this, "currentUser", "nonCurrentUser",
                    isCurrentUser(getItem()));
        }

        private boolean isCurrentUser(final Order order) {
            if (order != null) {
                User user = userService.currentUserProperty().get();
                // Both the trader code and the member ID must match; with no current user the row
                // is not the current user's.
                return user != null && user.getUserCode().equals(order.getTraderUserCode()) && user.getMember().getId().equals(order.getMemberCode());
            } else {
                return false;
            }
        }
    }
}
