/*
 * Declares how mouse events on orderbooks and their entries map to trading actions: doAction is
 * overloaded for a whole orderbook, for one direction and entry type, or for a single entry with a
 * quantity selector. getAction reports the action for a click on a given entry type, and
 * getTradingActionsOfCurrentUser returns the set of actions for the current user.
 */
package com.dortenex.comxerv.comtrader.jfx.service.trade;

import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.comxerv.comtrader.service.trade.TradingAction;

import java.util.Set;

import javafx.scene.input.MouseEvent;

public interface TradingActionService {

    void doAction(MouseEvent event, Orderbook orderbook);

    void doAction(MouseEvent event, Orderbook orderbook, Direction direction, OrderbookEntryType orderbookEntryType);

    void doAction(MouseEvent event, CommonOrderbookEntry orderbookEntry, OrderActionsService.PreparedOrderQuantitySelector quantitySelector);

    TradingAction getAction(MouseEvent event, OrderbookEntryType orderbookEntryType);

    Set<TradingAction> getTradingActionsOfCurrentUser(OrderbookEntryType orderbookEntryType);
}
