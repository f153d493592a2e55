/*
 * Declares the factory that builds a context menu for a list of the user's own orders.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.List;

import javafx.scene.control.ContextMenu;

public interface OwnOrderContextMenuFactory {

	ContextMenu createOwnOrderContextMenu(List<Order> ownOrders);

}
