/*
 * Declares the factory that builds a context menu for a list of OTC orders.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.List;

import javafx.scene.control.ContextMenu;

public interface OtcContextMenuFactory {

    ContextMenu createOtcContextMenu(List<Order> otcOrders);

}
