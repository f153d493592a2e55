/*
 * Builds the right-click menu for one or more OTC orders. The factory creates a new menu per call
 * from the injected application context. The menu resolves the OTC order service of the currently
 * active exchange and picks its items in rebuildItems. A single order gets items chosen by its
 * status and by the service's accept, modify, reject and cancel checks. Several orders get at most
 * one activate or deactivate item, plus a cancel item for the whole selection. Cancel always acts
 * on the full list the menu was built with.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.image.ContextMenuIcon;
import com.dortenex.comxerv.comtrader.service.orderentry.OtcOrderService;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

public class OtcContextMenuFactoryImpl implements OtcContextMenuFactory {

    private final ApplicationContext applicationContext;

    @Inject
    public OtcContextMenuFactoryImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public ContextMenu createOtcContextMenu(List<Order> otcOrders) {
        // Each call returns a new menu bound to the given list.
        return new OtcContextMenu(applicationContext, otcOrders);
    }

    private static class OtcContextMenu extends LazyOrderContextMenu {

        private final List<Order> otcOrders;
        private final OtcOrderService otcOrderService;

        public OtcContextMenu(ApplicationContext appContext, List<Order> otcOrders) {
            super(appContext);
            this.otcOrders = otcOrders;
            // The service is resolved once, keyed by the active exchange's value at construction,
            // so a menu built before the active exchange changes keeps the earlier exchange's
            // service.
            this.otcOrderService = appContext.getService(OtcOrderService.class, appContext.getService(ActiveExchange.class).getActiveExchange().getValue());
        }

        @Override
        protected List<? extends MenuItem> rebuildItems() {
            // Exactly one order takes the status-based path; an empty list falls through to the
            // multi-order path below.
            if (this.otcOrders.size() == 1)
                return rebuildItems(this.otcOrders.get(0));

            List<MenuItem> menuItems = new ArrayList<>();
            // Activate wins over deactivate: only the activate item appears if the selection can
            // be activated, deactivate is checked otherwise, and if neither holds no item of this
            // kind is added.
            if (this.validationService.canBeActivated(this.otcOrders))
                menuItems.add(activateMenuItem(this.otcOrders));
            else if (this.validationService.canBeDeactivated(this.otcOrders))
                menuItems.add(deactivateMenuItem(this.otcOrders));

            // Cancellability is checked for the whole selection, not per order.
            if (this.otcOrderService.isOtcOrderCancellable(this.otcOrders)) {
                menuItems.add(addCancelItem());
            }

            return menuItems;
        }

        private List<? extends MenuItem> rebuildItems(Order otcOrder) {
            List<? extends MenuItem> menuItems;
            // Orders in MODI or SENT state get an empty menu, so no action can be started on them.
            if (OrderStatus.MODI == otcOrder.getStatus() || OrderStatus.SENT == otcOrder.getStatus())
                return Collections.emptyList();
            else if (OrderStatus.ERROR.equals(otcOrder.getStatus()))
                menuItems = getErrorOrderMenuItems(otcOrder);
            else
                menuItems = getActiveOrHibernamtedOrderMenuItems(otcOrder);
            return menuItems;
        }

        private List<? extends MenuItem> getErrorOrderMenuItems(Order otcOrder) {
            // Error orders get a fixed set of four items (resend, prefill, remove and remove all)
            // with no service checks.
            return Lists.newArrayList(
                    resendMenuItem(otcOrder),
                    prefillMenuItem(otcOrder),
                    removeMenuItem(otcOrder),
                    removeAllMenuItem());
        }

        private List<? extends MenuItem> getActiveOrHibernamtedOrderMenuItems(Order otcOrder) {
            List<MenuItem> menuItems = new ArrayList<>();

            // Each check is made on its own, so an order may get any mix of accept, modify, reject
            // and cancel, or none of them.
            if (this.otcOrderService.isOtcOrderAcceptable(otcOrder)) {
                menuItems.add(addAcceptItem(otcOrder));
            }

            if (this.otcOrderService.isOtcOrderModifiable(otcOrder)) {
                menuItems.add(addModifyItem(otcOrder));
                // The activate/deactivate item appears only together with modify, since both
                // depend on the order being modifiable.
                menuItems.add(addActivateDeactivateItem(otcOrder));
            }

            if (this.otcOrderService.isOtcOrderRejectable(otcOrder)) {
                menuItems.add(addRejectItem(otcOrder));
            }

            // This checks the whole list, which on this path holds only the order being shown.
            if (this.otcOrderService.isOtcOrderCancellable(this.otcOrders)) {
                menuItems.add(addCancelItem());
            }

            return menuItems;
        }

        private MenuItem addCancelItem() {
            MenuItem cancel = new MenuItem(Util.getLabel("commons_cancel"));
            cancel.setGraphic(new IconView(ContextMenuIcon.CANCEL.getIconStyleClass()));
            // Cancel is sent as a DELETE modification request covering every order the menu holds.
            cancel.setOnAction(e -> this.otcOrderService.modifyOtcOrder(this.otcOrders, RequestType.DELETE));
            return cancel;
        }

        private MenuItem addRejectItem(Order otcOrder) {
            MenuItem reject = new MenuItem(Util.getLabel("commons_reject"));
            reject.setGraphic(new IconView(ContextMenuIcon.REJECT.getIconStyleClass()));
            reject.setOnAction(e -> this.otcOrderService.rejectOtcOrder(otcOrder));
            return reject;
        }

        private MenuItem addActivateDeactivateItem(Order otcOrder) {
            MenuItem activateDeactivate;
            // ACTIVE orders get deactivate over the menu's list, HIBERNATE orders get activate for
            // the single order, and any other status gets a blank item with no label or action.
            if (OrderStatus.ACTIVE == otcOrder.getStatus())
                activateDeactivate = deactivateMenuItem(this.otcOrders);
            else if (OrderStatus.HIBERNATE == otcOrder.getStatus())
                activateDeactivate = activateMenuItem(otcOrder);
            else
                activateDeactivate = new MenuItem();
            return activateDeactivate;
        }

        private MenuItem addModifyItem(Order otcOrder) {
            MenuItem modify = new MenuItem(Util.getLabel("commons_modify"));
            modify.setGraphic(new IconView(ContextMenuIcon.MODIFY.getIconStyleClass()));
            modify.setOnAction(event -> {
                // The pre-arranged accept-or-reject mark is cleared so the modify popup opens
                // without one.
                otcOrder.setPreArrangedAcceptOrReject(null);
                this.orderPopup.showExtendedOrderPopup(otcOrder, false, modify.getGraphic());
            });
            return modify;
        }

        private MenuItem addAcceptItem(Order otcOrder) {
            MenuItem accept = new MenuItem(Util.getLabel("otcPanel_accept"));
            accept.setGraphic(new IconView(ContextMenuIcon.ACCEPT.getIconStyleClass()));
            accept.setOnAction(event -> {
                // Marks the order as pre-arranged for acceptance before the accept popup is shown
                // for it.
                otcOrder.setPreArrangedAcceptOrReject(AcceptOrRejectType.ACCEPT);
                this.orderPopup.showAcceptOtcOrderPopup(otcOrder, accept.getGraphic());
            });
            return accept;
        }

    }

}
