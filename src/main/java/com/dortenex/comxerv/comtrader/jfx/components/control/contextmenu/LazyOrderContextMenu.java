/*
 * Supplies own-order context menus with ready-made item builders and fills the menu only when it
 * opens. The constructor fetches each service and data model it needs from the ApplicationContext,
 * then installs a showing handler that swaps in whatever the subclass's rebuildItems returns. The
 * builders create items that send activate, deactivate, delete or add requests through
 * OrderSender, open the order popup, or drop orders from the local order data model. Adding is
 * offered once for each balancing group the user may trade in for the order's contract and
 * delivery area.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.image.ContextMenuIcon;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.service.event.MarketSelectionEvent;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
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
import com.google.common.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

/**
 * Base class for own-order context menus. Responsible for lazy initializing of internal items.
 */
public abstract class LazyOrderContextMenu extends ContextMenu {

    protected final OrderValidationService validationService;
    private final UserService userService;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    private final AssignmentService assignmentService;
    /**
     * Local order store; the remove items change it directly instead of sending requests.
     */
    protected final SmallFastDataModel<Long, Order> orderDataModel;
    protected final OwnQuantityLookupService ownQuantityLookupService;
    protected final OrderPopup orderPopup;
    protected final OrderSender orderSender;
    protected final EventBus eventBus;
    protected final UserAlertService userAlertService;

    protected LazyOrderContextMenu(ApplicationContext appContext) {
        this.validationService = appContext.getService(OrderValidationService.class);
        this.userService = appContext.getService(UserService.class);
        this.balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
        this.assignmentService = appContext.getService(AssignmentService.class);
        this.orderSender = appContext.getService(OrderSender.class);
        this.orderPopup = appContext.getService(OrderPopup.class);
        this.orderDataModel = appContext.getSmallDataModel(Order.class);
        this.ownQuantityLookupService = appContext.getService(OwnQuantityLookupService.class);
        this.eventBus = appContext.getService(EventBus.class);
        this.userAlertService = appContext.getService(UserAlertService.class);

        // This runs on every showing, so the items always reflect the current orders and
        // validation; setAll discards the placeholder and any items left from the previous
        // showing.
        setOnShowing(event -> getItems().setAll(rebuildItems()));

        // placeholder item, replaced by the rebuilt items when the menu is showing
        getItems().add(new MenuItem());
    }

    /**
     * Builds the internal items of the context menu. Is called just before menu is shown.
     * @return List of new internal items.
     */
    protected abstract List<? extends MenuItem> rebuildItems();

    /**
     * The disable state is computed once, when rebuildItems builds the item, so it reflects
     * validation at the moment the menu opens; the item is enabled only if ORDERENTRY validation
     * returns SUBMIT.
     */
    protected MenuItem activateMenuItem(Order originalOrder) {
        MenuItem menuItem = new MenuItem(Util.getLabel("commons_Activate"));
        menuItem.setGraphic(new IconView(ContextMenuIcon.ACTIVATE.getIconStyleClass()));
        menuItem.setOnAction(event -> orderSender.sendOrder(new OrdersToSend(originalOrder, RequestType.ACTIVATE)));
        menuItem.setDisable(validationService.validateOrder(originalOrder, ValidationMode.ORDERENTRY).getResult()
                != CommonOrderValidationService.ValidationFlag.SUBMIT);
        return menuItem;
    }

    /**
     * Unlike the single-order variant, this one runs no validation and is never disabled here; all
     * orders go in one request with an empty response handler.
     */
    protected MenuItem activateMenuItem(List<Order> orders) {
        MenuItem menuItem = new MenuItem(Util.getLabel("commons_Activate"));
        menuItem.setGraphic(new IconView(ContextMenuIcon.ACTIVATE.getIconStyleClass()));
        menuItem.setOnAction(event ->
                orderSender.sendOrder(new OrdersToSend(orders, RequestType.ACTIVATE, ResponseHandler.EMPTY)));
        return menuItem;
    }

    protected MenuItem deactivateMenuItem(List<Order> orders) {
        MenuItem menuItem = new MenuItem(Util.getLabel("commons_Deactivate"));
        menuItem.setGraphic(new IconView(ContextMenuIcon.DEACTIVATE.getIconStyleClass()));
        menuItem.setOnAction(event ->
                orderSender.sendOrder(new OrdersToSend(orders, RequestType.DEACTIVATE, ResponseHandler.EMPTY)));
        return menuItem;
    }

    /**
     * Passes the existing order as it is to the extended popup together with this item's graphic;
     * prefillMenuItem makes the same call with a different label and icon.
     */
    protected MenuItem modifyMenuItem(Order originalOrder) {
        MenuItem menuItem = new MenuItem(Util.getLabel("commons_modifyOrder"));
        menuItem.setGraphic(new IconView(ContextMenuIcon.MODIFY.getIconStyleClass()));
        menuItem.setOnAction(event -> orderPopup.showExtendedOrderPopup(originalOrder, false, menuItem.getGraphic()));
        return menuItem;
    }

    protected MenuItem deleteMenuItem(List<Order> orders) {
        MenuItem menuItem = new MenuItem(Util.getLabel("commons_cancel"));
        menuItem.setGraphic(new IconView(ContextMenuIcon.CANCEL.getIconStyleClass()));
        menuItem.setOnAction(event ->
                orderSender.sendOrder(new OrdersToSend(orders, RequestType.DELETE, ResponseHandler.EMPTY)));
        return menuItem;
    }

    protected MenuItem resendMenuItem(Order ownOrder) {
        MenuItem resendMenuItem = new MenuItem(Util.getLabel("commons_resend"));
        resendMenuItem.setGraphic(new IconView(ContextMenuIcon.RESEND.getIconStyleClass()));
        // The action goes through resendAction, so nothing is sent until the user confirms.
        resendMenuItem.setOnAction(event -> resendAction(ownOrder));
        return resendMenuItem;
    }

    /**
     * Resends by submitting the order again as an ADD request, and only when the YES_NO question
     * dialog returns true; answering no does nothing.
     */
    private void resendAction(Order ownOrder) {
        if (userAlertService.showQuestionDialog(Util.getLabel("commons_resend"), Util.getLabel("commons_resend_confirmation"), UserAlertService.Flag.YES_NO)) {
            orderSender.sendOrder(new OrdersToSend(ownOrder, RequestType.ADD));
        }
    }

    /**
     * Removes the order only from the local order data model; no request goes through OrderSender.
     */
    protected MenuItem removeMenuItem(Order ownOrder) {
        MenuItem removeMenuItem = new MenuItem(Util.getLabel("commons_remove"));
        removeMenuItem.setGraphic(new IconView(ContextMenuIcon.DELETE.getIconStyleClass()));
        removeMenuItem.setOnAction(event -> orderDataModel.remove(ownOrder));
        return removeMenuItem;
    }

    /**
     * Ignores any selection: on click it drops every order in the data model whose status is
     * ERROR, judged at click time rather than when the menu was built.
     */
    protected MenuItem removeAllMenuItem() {
        MenuItem removeAllMenuItem = new MenuItem(Util.getLabel("commons_removeAll"));
        removeAllMenuItem.setGraphic(new IconView(ContextMenuIcon.DELETE.getIconStyleClass()));
        removeAllMenuItem.setOnAction(event -> orderDataModel.removeIf(order -> OrderStatus.ERROR.equals(order.getStatus())));
        return removeAllMenuItem;
    }

    protected MenuItem prefillMenuItem(Order ownOrder) {
        MenuItem menuItem = new MenuItem(Util.getLabel("commons_prefill"));
        menuItem.setGraphic(new IconView(ContextMenuIcon.PREFILL.getIconStyleClass()));
        menuItem.setOnAction(event -> orderPopup.showExtendedOrderPopup(ownOrder, false, menuItem.getGraphic()));
        return menuItem;
    }

    /**
     * Returns one item for each permitted balancing group, or an empty list when there are none.
     * With exactly one group the generic add label is used; with three groups, each of the three
     * items shows its own group's display name.
     */
    protected List<MenuItem> addMenuItem(Order order) {
        final List<MenuItem> list = new ArrayList<>();
        Set<BalancingGroup> balancingGroups = getPossibleBalancingGroups(order.getContract(), order.getDeliveryArea());
        for (final BalancingGroup balancingGroup : balancingGroups) {
            String label = balancingGroups.size() == 1 ?
                    Util.getLabel("commons_addOrderLabel") :
                    Util.getLabel("orderContextMenu_addVolumeAs", balancingGroup.getDisplayName());
            MenuItem menuItem = new MenuItem(label);
            menuItem.setGraphic(new IconView(ContextMenuIcon.ADD.getIconStyleClass()));
            menuItem.setOnAction(event -> {
                // The copy is made on each click, so the source order is left unchanged; clearing
                // both ids and drawing a new client order id makes it a new order rather than a
                // modification of the old one.
                Order preparedOrder = new Order(order);
                preparedOrder.setId(null);
                preparedOrder.setInitialOrderId(null);
                preparedOrder.initNewClientOrderId();
                preparedOrder.setBalancingGroup(balancingGroup);

                // Event bus subscribers get the first chance to handle the prepared order; the
                // popup opens only if none of them marked the event as processed.
                MarketSelectionEvent selectionEvent = new MarketSelectionEvent(preparedOrder);
                eventBus.post(selectionEvent);
                if (!selectionEvent.wasProcessed()) orderPopup.showExtendedOrderPopup(preparedOrder, false, menuItem.getGraphic());
            });
            list.add(menuItem);
        }
        return list;
    }

    /**
     * Resolves the current user's group ids through the data model, silently dropping ids it
     * cannot find, then applies the two filters below. When acting as the own user, the broker
     * check passes for every group, so only the product and delivery-area assignment decides.
     * Collectors.toSet guarantees no order, so the order of the add items is not fixed.
     */
    protected Set<BalancingGroup> getPossibleBalancingGroups(Contract contract, DeliveryArea deliveryArea) {
        User ownUser = userService.getOwnUser();
        User user = userService.getCurrentUser();
        final String productId = contract.getProduct().getId();
        final String daId = deliveryArea.getId();

        return user.getBalancingGroupIds().stream()
                .map(balancingGroupDataModel::findById)
                .filter(Objects::nonNull)
                // acting as own user, or bg assigned to own user as broker
                .filter(bg -> Objects.equals(ownUser, user) || assignmentService.getAssignedBgIdsForBroker(ownUser).contains(bg.getId()))
                // supported by current user
                .filter(bg -> assignmentService.isUserAssignedToBgProductAndDa(user, bg.getId(), productId, daId))
                .collect(Collectors.toSet());
    }
}
