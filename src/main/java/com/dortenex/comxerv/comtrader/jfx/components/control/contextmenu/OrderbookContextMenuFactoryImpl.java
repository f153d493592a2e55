/*
 * Builds the right-click menu for one order book entry. The factory is a Guice singleton that
 * holds the application context and creates a new menu on each call. The menu fills its items in
 * rebuildItems. When the entry belongs to one of the user's own orders, it first offers
 * deactivate, modify and delete. It then offers lift or match items on a direction-reversed copy
 * of a prepared order, followed by add items on the prepared order itself. Lift and match items
 * come one per possible balancing group.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.image.ContextMenuIcon;
import com.dortenex.comxerv.comtrader.jfx.service.event.MarketSelectionEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

@Singleton
public class OrderbookContextMenuFactoryImpl implements OrderbookContextMenuFactory {

    private final ApplicationContext appContext;

    @Inject
    public OrderbookContextMenuFactoryImpl(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public ContextMenu createOrderbookContextMenu(CommonOrderbookEntry entry, OrderActionsService.PreparedOrderQuantitySelector preparedOrderQuantitySelector) {
        // Each call builds a fresh menu bound to the given entry and quantity selector; nothing is
        // cached between calls.
        return new OrderbookEntryContextMenu(appContext, entry, preparedOrderQuantitySelector);
    }

    /**
     * Items come from rebuildItems, overridden from LazyOrderContextMenu; the constructor only
     * captures the entry, the selector and the order actions service.
     */
    private static class OrderbookEntryContextMenu extends LazyOrderContextMenu {

        private final OrderActionsService orderActionsService;
        private final CommonOrderbookEntry entry;
        private final OrderActionsService.PreparedOrderQuantitySelector quantitySelector;

        public OrderbookEntryContextMenu(
            ApplicationContext appContext,
            CommonOrderbookEntry entry,
            OrderActionsService.PreparedOrderQuantitySelector quantitySelector
        ) {
            super(appContext);
            this.entry = entry;
            this.quantitySelector = quantitySelector;
            // The order actions service is looked up once from the application context and reused
            // by every rebuild.
            this.orderActionsService = appContext.getService(OrderActionsService.class);
        }

        @Override
        protected List<? extends MenuItem> rebuildItems() {
            List<MenuItem> menuItems = new ArrayList<>();
            // Empty when no original order stands behind the entry, in which case no own-order
            // items are offered.
            Optional<Order> originalOrder = this.orderActionsService.getOriginalOrder(this.entry);

            // Because of the null check on the inherited lookup service, the deactivate, modify
            // and delete items are simply left out when that service is absent.
            if (this.ownQuantityLookupService != null && originalOrder.isPresent() && this.ownQuantityLookupService.isOwnOrder(originalOrder.get())) {
                menuItems.add(deactivateMenuItem(List.of(originalOrder.get())));
                menuItems.add(modifyMenuItem(originalOrder.get()));
                menuItems.add(deleteMenuItem(List.of(originalOrder.get())));
            }

            // The prepared order takes its quantity from the selector and is used unchanged for
            // the add items at the end.
            Order preparedOrder = this.orderActionsService.createOrderFromOrderbookEntry(this.entry, this.quantitySelector);
            // Lift and match act against the entry, so they get a copy of the prepared order with
            // its direction reversed, while the add items keep the prepared order's own direction.
            Order oppositePreparedOrder = new Order(preparedOrder);
            oppositePreparedOrder.setDirection(preparedOrder.getDirection().reverse());

            // The contract's product decides between lift items and match items; the two are never
            // offered together.
            if (this.entry.getOrderbook().getContract().getProduct().isLiftOrderProduct()) {
                menuItems.addAll(liftMenuItem(oppositePreparedOrder));
            } else {
                menuItems.addAll(matchMenuItem(oppositePreparedOrder));
            }
            menuItems.addAll(addMenuItem(preparedOrder));
            return menuItems;
        }

        //Lift options for lift order products, one per possible balancing group
        private List<MenuItem> liftMenuItem(final Order preparedOrder) {
            List<MenuItem> list = new ArrayList<>();
            // An empty set of balancing groups yields no lift items at all.
            Set<BalancingGroup> balancingGroups = getPossibleBalancingGroups(preparedOrder.getContract(), preparedOrder.getDeliveryArea());
            for (final BalancingGroup balancingGroup : balancingGroups) {
                // With exactly one group the generic label is shown; with two groups A and B, two
                // items are made, each labelled from the liftAs key with its own group name.
                String label = balancingGroups.size() == 1 ? Util.getLabel("commons_liftOrder") : Util.getLabel("orderContextMenu_liftAs", balancingGroup.getDisplayName());
                MenuItem menuItem = new MenuItem(label);
                menuItem.setGraphic(new IconView(ContextMenuIcon.MATCH.getIconStyleClass()));
                menuItem.setOnAction(event -> {
                    // The picked item's balancing group is set on the prepared order before it is passed on.
                    preparedOrder.setBalancingGroup(balancingGroup);
                    this.orderPopup.showLiftOrderPopup(preparedOrder, menuItem.getGraphic());
                });
                list.add(menuItem);
            }
            return list;
        }

        //Match options for all other products, one per possible balancing group
        private List<MenuItem> matchMenuItem(final Order preparedOrder) {
            List<MenuItem> list = new ArrayList<>();
            // As with lift, there is one item per group, none when the set is empty, and the label
            // names the group only when there are several.
            Set<BalancingGroup> balancingGroups = getPossibleBalancingGroups(preparedOrder.getContract(), preparedOrder.getDeliveryArea());
            for (final BalancingGroup balancingGroup : balancingGroups) {
                String label = balancingGroups.size() == 1 ? Util.getLabel("commons_matchOrder") : Util.getLabel("orderContextMenu_matchAs", balancingGroup.getDisplayName());
                MenuItem menuItem = new MenuItem(label);
                menuItem.setGraphic(new IconView(ContextMenuIcon.MATCH.getIconStyleClass()));
                menuItem.setOnAction(event -> {
                    // All items share the one opposite order instance, so the group from the
                    // clicked item replaces any group set by an earlier click.
                    preparedOrder.setBalancingGroup(balancingGroup);
                    // Posting the event first gives listeners on the inherited event bus the
                    // chance to handle the order.
                    MarketSelectionEvent selectionEvent = new MarketSelectionEvent(preparedOrder);
                    this.eventBus.post(selectionEvent);

                    // The extended order popup opens only when no listener marked the event
                    // processed, so it serves as the fallback.
                    if (!selectionEvent.wasProcessed())
                        this.orderPopup.showExtendedOrderPopup(preparedOrder, false, menuItem.getGraphic());
                });
                list.add(menuItem);
            }
            return list;
        }

    }
}
