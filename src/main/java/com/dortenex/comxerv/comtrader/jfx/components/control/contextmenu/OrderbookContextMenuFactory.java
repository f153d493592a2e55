/*
 * Declares one callback that builds a context menu for an orderbook entry, passing the caller's
 * PreparedOrderQuantitySelector along with it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu;

import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;

import javafx.scene.control.ContextMenu;

public interface OrderbookContextMenuFactory {
    ContextMenu createOrderbookContextMenu(CommonOrderbookEntry item,
                                           OrderActionsService.PreparedOrderQuantitySelector quantitySelector);
}
