/*
 * Builds the right-click menu for one or more of the user's own orders. The factory makes a new
 * menu on each call. In rebuildItems, a single order gets items chosen by its status. Several
 * orders get at most one activate or deactivate item plus a delete item, each decided by the
 * inherited validation service.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

public class OwnOrderContextMenuFactoryImpl implements OwnOrderContextMenuFactory {

    private final ApplicationContext appContext;

    @Inject
    public OwnOrderContextMenuFactoryImpl(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public ContextMenu createOwnOrderContextMenu(List<Order> ownOrders) {
        return new OwnOrderContextMenu(appContext, ownOrders);
    }

	private static class OwnOrderContextMenu extends LazyOrderContextMenu {

	    private final List<Order> ownOrders;

		public OwnOrderContextMenu(ApplicationContext appContext, List<Order> ownOrders) {
			super(appContext);
			this.ownOrders = ownOrders;
		}

		@Override
		protected List<? extends MenuItem> rebuildItems() {
			// One order takes the status-based path; an empty list goes to the multi-order path
			// and its validation checks.
			if (this.ownOrders.size() == 1)
				return rebuildItems(this.ownOrders.get(0));

			List<MenuItem> menuItems = new ArrayList<>();

			// Activate is checked first, so deactivate appears only when the selection cannot be
			// activated.
			if (this.validationService.canBeActivated(this.ownOrders))
				menuItems.add(activateMenuItem(this.ownOrders));
			else if (this.validationService.canBeDeactivated(this.ownOrders))
				menuItems.add(deactivateMenuItem(this.ownOrders));

			if (this.validationService.canBeDeleted(this.ownOrders))
				menuItems.add(deleteMenuItem(this.ownOrders));

			return menuItems;
		}

		private List<? extends MenuItem> rebuildItems(Order ownOrder) {
			List<? extends MenuItem> menuItems;
			// Orders in MODI or SENT state get no items, so no action can be started on them.
			if (OrderStatus.MODI == ownOrder.getStatus() || OrderStatus.SENT == ownOrder.getStatus())
				return Collections.emptyList();
			else if (OrderStatus.ERROR.equals(ownOrder.getStatus()))
				menuItems = getErrorOrderMenuItems(ownOrder);
			else
				menuItems = getActiveOrHibernamtedOrderMenuItems(ownOrder);
			return menuItems;
		}

		private List<? extends MenuItem> getErrorOrderMenuItems(Order ownOrder) {
			return Lists.newArrayList(
					resendMenuItem(ownOrder),
					prefillMenuItem(ownOrder),
					removeMenuItem(ownOrder),
					removeAllMenuItem());
		}

		private List<? extends MenuItem> getActiveOrHibernamtedOrderMenuItems(Order ownOrder) {
			List<MenuItem> menuItems = new ArrayList<>();
			// Any status other than ACTIVE that reaches this point gets activate instead of
			// deactivate.
			if (OrderStatus.ACTIVE.equals(ownOrder.getStatus()))
				menuItems.add(deactivateMenuItem(List.of(ownOrder)));
			else
				menuItems.add(activateMenuItem(ownOrder));

			menuItems.add(modifyMenuItem(ownOrder));
			menuItems.add(deleteMenuItem(List.of(ownOrder)));
			// The add items for the same order come last, after modify and delete.
			menuItems.addAll(addMenuItem(ownOrder));
			return menuItems;
		}

	}

}
