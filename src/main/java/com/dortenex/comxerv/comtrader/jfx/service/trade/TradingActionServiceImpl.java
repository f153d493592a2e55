/*
 * Turns mouse clicks on orderbook entries into trading actions. A click's button and modifier are
 * looked up in the configured mouse-action settings for the entry's type, then checked against
 * what the current user may do. The resulting action decides what happens: an order is prepared
 * from the entry and shown in a popup or offered to event bus subscribers first, a context menu is
 * opened, or an existing own order is opened for modification. Clicks without a real entry are
 * wrapped in an EmptyOrderbookEntry, so they go through the same dispatch as clicks on real
 * entries.
 */
package com.dortenex.comxerv.comtrader.jfx.service.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.EmptyOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrder;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OrderbookContextMenuFactory;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.service.event.MarketSelectionEvent;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService.PreparedOrderQuantitySelector;
import com.dortenex.comxerv.comtrader.service.trade.TradingAction;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.EnumSet;
import java.util.Optional;
import java.util.Set;

import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Window;

import static com.dortenex.comxerv.comtrader.service.trade.TradingAction.ADD;
import static com.dortenex.comxerv.comtrader.service.trade.TradingAction.CONTEXT_MENU;
import static com.dortenex.comxerv.comtrader.service.trade.TradingAction.MATCH;
import static com.dortenex.comxerv.comtrader.service.trade.TradingAction.MODIFY;
import static com.dortenex.comxerv.comtrader.service.trade.TradingAction.SIMPLE_ADD;
import static com.dortenex.comxerv.comtrader.service.trade.TradingAction.SIMPLE_MATCH;
import static com.dortenex.ui.jfx.util.event.MouseEventUtil.isCtrlMouseButton;
import static com.dortenex.ui.jfx.util.event.MouseEventUtil.isOnlyMouseButton;
import static com.dortenex.ui.jfx.util.event.MouseEventUtil.isShiftMouseButton;

@Singleton
public class TradingActionServiceImpl implements TradingActionService {
    private final OwnQuantityLookupService ownQuantityLookupService;
    private final EventBus eventBus;
    private final OrderPopup orderPopup;
    private final OrderbookContextMenuFactory orderbookContextMenuFactory;
    private final OrderActionsService orderActionsService;
    private final TradingSettingsService tradingSettingsService;
    private final UserService userService;

    @Inject
    public TradingActionServiceImpl(ApplicationContext appContext) {
        this.ownQuantityLookupService = appContext.getService(OwnQuantityLookupService.class);
        this.eventBus = appContext.getService(EventBus.class);
        this.orderPopup = appContext.getService(OrderPopup.class);
        this.orderbookContextMenuFactory = appContext.getService(OrderbookContextMenuFactory.class);
        this.orderActionsService = appContext.getService(OrderActionsService.class);
        this.tradingSettingsService = appContext.getService(TradingSettingsService.class);
        this.userService = appContext.getService(UserService.class);
    }

    @Override
    public void doAction(MouseEvent mouseEvent, Orderbook orderbook){
        // For clicks on the orderbook as a whole, the aggregated-entry action only chooses the
        // side of the placeholder entry: SELL when the click maps to MATCH, BUY otherwise. The
        // action itself is resolved again inside the three-argument overload, where MATCH then
        // reverses the prepared order's direction.
        if (getAction(mouseEvent, OrderbookEntryType.AGGREGATED)  == MATCH){
            doAction(mouseEvent, orderbook, Direction.SELL, OrderbookEntryType.AGGREGATED);
        } else {
            doAction(mouseEvent, orderbook, Direction.BUY, OrderbookEntryType.AGGREGATED);
        }
    }

    @Override
    public void doAction(MouseEvent mouseEvent, Orderbook orderbook, Direction direction, OrderbookEntryType orderbookEntryType) {
        // Wraps the orderbook and side in an empty entry, so empty cells go through the same
        // action dispatch as real entries, always with FIRM quantity selection.
        doAction(mouseEvent, EmptyOrderbookEntry.create(orderbook, direction, orderbookEntryType), PreparedOrderQuantitySelector.FIRM);
    }

    /**
     * Each branch builds its own prepared order, so an order is only created for actions that use
     * one. CONTEXT_MENU, MODIFY and MATCH on an implied order build none, and NO_ACTION (or any other
     * value) does nothing.
     * The mouse event target is cast to Node, so events must come from scene-graph nodes.
     */
    @Override
    public void doAction(MouseEvent mouseEvent, CommonOrderbookEntry entry, PreparedOrderQuantitySelector quantitySelector){
        Node eventTarget = (Node) mouseEvent.getTarget();
        Contract contract = entry.getOrderbook().getContract();
        Order preparedOrder;
        // The action depends on the entry's own type, so the same click can mean different actions
        // on different kinds of entries.
        TradingAction tradingAction = getAction(mouseEvent, entry.getType());
        if (tradingAction == ADD){
            preparedOrder = orderActionsService.createOrderFromOrderbookEntry(entry, quantitySelector);
            showOrderPopupOrLoadIntoOrderEntryPanel(preparedOrder,eventTarget);
        } else if (tradingAction == MATCH && entry instanceof ImpliedOrder) {
            // Hitting or lifting an implied order trades its legs as one basket (hit-and-lift popup).
            orderPopup.showImpliedOrderPopup(((ImpliedOrder) entry).getCombination(), eventTarget);
        } else if (tradingAction == MATCH) {
            // Lift-order products go straight to the lift popup and are never posted on the event
            // bus, unlike the non-lift branch below.
            if (contract.getProduct().isLiftOrderProduct()) {
                preparedOrder = orderActionsService.createOrderFromOrderbookEntry(entry, quantitySelector);
                // Matching trades against the entry, so the prepared order's direction is reversed
                // before it is shown; the non-lift and SIMPLE_MATCH branches repeat the same
                // reversal.
                preparedOrder.setDirection(preparedOrder.getDirection().reverse());
                showLiftOrderPopup(preparedOrder,eventTarget);
            } else {
                preparedOrder = orderActionsService.createOrderFromOrderbookEntry(entry, quantitySelector);
                preparedOrder.setDirection(preparedOrder.getDirection().reverse());
                showOrderPopupOrLoadIntoOrderEntryPanel(preparedOrder,eventTarget);
            }
        } else if (tradingAction == SIMPLE_ADD){
            preparedOrder = orderActionsService.createOrderFromOrderbookEntry(entry, quantitySelector);
            showSimpleOrderPopupOrLoadIntoOrderEntryPanel(preparedOrder,eventTarget);
        } else if (tradingAction == SIMPLE_MATCH) {
            preparedOrder = orderActionsService.createOrderFromOrderbookEntry(entry, quantitySelector);
            preparedOrder.setDirection(preparedOrder.getDirection().reverse());
            showSimpleOrderPopupOrLoadIntoOrderEntryPanel(preparedOrder,eventTarget);
        } else if (tradingAction == CONTEXT_MENU) {
            // Showing the context menu needs the target's window, so the target node must be
            // attached to a scene that has a window.
            Window window = ((Node)mouseEvent.getTarget()).getScene().getWindow();
            // Screen coordinates are passed because ContextMenu.show(window, x, y) positions the
            // menu in screen space, which places it at the pointer.
            displayContextMenu(window, entry, new Point2D(mouseEvent.getScreenX(), mouseEvent.getScreenY()), quantitySelector);
        } else if (tradingAction == MODIFY){
            // Nothing happens when no original order is found for the entry, or when
            // modifyOrderEntry finds that it is not the user's own order.
            Optional<Order> originalOrder = orderActionsService.getOriginalOrder(entry);
            if (originalOrder.isPresent()) {
                modifyOrderEntry(originalOrder.get(), eventTarget);
            }
        }
    }

    /**
     * Offers the prepared order to event bus subscribers first and falls back to the extended
     * popup only when none marked the event processed. This relies on subscribers having run
     * before post returns.
     */
    private void showOrderPopupOrLoadIntoOrderEntryPanel(Order preparedOrder, Node eventTarget) {
        MarketSelectionEvent selectionEvent = new MarketSelectionEvent(preparedOrder);
        eventBus.post(selectionEvent);
        if(! selectionEvent.wasProcessed()){
            orderPopup.showExtendedOrderPopup(preparedOrder, false, eventTarget);
        }
    }

    private void showSimpleOrderPopupOrLoadIntoOrderEntryPanel(Order preparedOrder, Node eventTarget) {
        MarketSelectionEvent selectionEvent = new MarketSelectionEvent(preparedOrder);
        eventBus.post(selectionEvent);
        // Same fallback rule as the extended variant, but the simple popup is shown.
        if(! selectionEvent.wasProcessed()){
            orderPopup.showSimpleOrderPopup(preparedOrder,eventTarget);
        }
    }

    private void showLiftOrderPopup(Order preparedOrder, Node eventTarget) {
        orderPopup.showLiftOrderPopup(preparedOrder, eventTarget);
    }

    /**
     * A new menu is built for each click, bound to the clicked entry and its quantity selector.
     */
    private void displayContextMenu(Window window, CommonOrderbookEntry entry, Point2D coordinates, PreparedOrderQuantitySelector quantitySelector){
        ContextMenu menu = orderbookContextMenuFactory.createOrderbookContextMenu(entry, quantitySelector);
        menu.show(window, coordinates.getX(), coordinates.getY());
    }

    private void modifyOrderEntry(Order originalOrder, Node eventTarget) {
        // Only the user's own orders can be modified; any other order is ignored without feedback.
        if(ownQuantityLookupService.isOwnOrder(originalOrder)) {
            orderPopup.showExtendedOrderPopup(originalOrder, false, eventTarget);
        }
    }

    @Override
    public TradingAction getAction(MouseEvent mouseEvent, OrderbookEntryType currentEntry) {
        // The checks below are not chained with else, so if more than one matches, the last match
        // wins; if none matches, action stays null.
        TradingAction action = null;
        if (isOnlyMouseButton(mouseEvent, MouseButton.PRIMARY)) {
            action = tradingSettingsService.getTradingMouseActions().getLeftMouseAction(currentEntry);
        }
        if (isOnlyMouseButton(mouseEvent, MouseButton.SECONDARY)) {
            action = tradingSettingsService.getTradingMouseActions().getRightMouseAction(currentEntry);
        }
        if (isCtrlMouseButton(mouseEvent, MouseButton.PRIMARY)) {
            action = tradingSettingsService.getTradingMouseActions().getCtrlLeftMouseAction(currentEntry);
        }
        if (isCtrlMouseButton(mouseEvent, MouseButton.SECONDARY)) {
            action = tradingSettingsService.getTradingMouseActions().getCtrlRightMouseAction(currentEntry);
        }
        if (isShiftMouseButton(mouseEvent, MouseButton.PRIMARY)) {
            action = tradingSettingsService.getTradingMouseActions().getShiftLeftMouseAction(currentEntry);
        }
        if (isShiftMouseButton(mouseEvent, MouseButton.SECONDARY)) {
            action = tradingSettingsService.getTradingMouseActions().getShiftRightMouseAction(currentEntry);
        }
        // Any action outside the user's allowed set maps to NO_ACTION. For a sales user that set
        // holds only NO_ACTION, so every click resolves to NO_ACTION; for example, a configured
        // ADD becomes NO_ACTION.
        return getTradingActionsOfCurrentUser(currentEntry).contains(action) ? action : TradingAction.NO_ACTION;
    }

    @Override
    public Set<TradingAction> getTradingActionsOfCurrentUser(OrderbookEntryType orderbookEntryType) {
        // Sales users get only NO_ACTION whatever the entry type; every other user gets the
        // actions that TradingAction defines for that entry type.
        Set<TradingAction> values = TradingAction.values(orderbookEntryType);
        if (userService.getCurrentUserRoles().isSalesUser()) {
            return EnumSet.of(TradingAction.NO_ACTION);
        } else {
            return values;
        }
    }
}
