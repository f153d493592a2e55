/*
 * Handles mouse clicks and drag-detect events on one orderbook entry row. On drag detection with a
 * parent node, it starts drag and drop from that parent. It builds a prepared order from the entry
 * with the quantity selector and reverses the order's direction when the trading action for this
 * event is MATCH. The order is placed on the dragboard through DragAndDropService and the event is
 * consumed. Every event is then passed to tradingActionService.doAction, including drag events.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionService;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService.PreparedOrderQuantitySelector;
import com.dortenex.comxerv.comtrader.service.trade.TradingAction;

import java.util.Collections;
import java.util.function.Supplier;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;

public class OrderbookEntryTableCellClickHandler implements EventHandler<MouseEvent> {
    /**
     * Read on each event, so the entry is resolved when the event is handled.
     */
    private final Supplier<CommonOrderbookEntry> entry;
    private final Node parent;
    private final TradingActionService tradingActionService;
    private final ApplicationContext appContext;
    private final PreparedOrderQuantitySelector quantitySelector;
    private final OrderActionsService orderActionsService;

    public OrderbookEntryTableCellClickHandler(ApplicationContext appContext, Supplier<CommonOrderbookEntry> entry, Node parent, PreparedOrderQuantitySelector quantitySelector) {
        this.appContext = appContext;
        this.entry = entry;
        this.parent = parent;
        this.quantitySelector = quantitySelector;
        this.orderActionsService = appContext.getService(OrderActionsService.class);
        this.tradingActionService = appContext.getService(TradingActionService.class);
    }

    public OrderbookEntryTableCellClickHandler(ApplicationContext appContext, CommonOrderbookEntry entry, Node parent, PreparedOrderQuantitySelector quantitySelector) {
        // Wraps a fixed entry in a supplier.
        this(appContext, () -> entry, parent, quantitySelector);
    }

    @Override
    public void handle(MouseEvent mouseEvent) {
        CommonOrderbookEntry currentEntry = entry.get();
        // Without a parent node no drag starts, but the action below still runs.
        if (mouseEvent.isDragDetect() && parent != null) {
            try {
                // Allows any transfer mode for the drag.
                Dragboard dragboard = parent.startDragAndDrop(TransferMode.ANY);
                Order preparedOrder = orderActionsService.createOrderFromOrderbookEntry(currentEntry, quantitySelector);
                // For a MATCH action, the prepared order's direction is reversed, for example a
                // BUY order becomes the reverse of BUY.
                if (tradingActionService.getAction(mouseEvent, currentEntry.getType()) == TradingAction.MATCH) {
                    preparedOrder.setDirection(preparedOrder.getDirection().reverse());
                }
                appContext.getService(DragAndDropService.class).setOrderbookEntryList(dragboard, Collections.singletonList(preparedOrder));
            } catch (IllegalStateException | NullPointerException ignored) {
                // Drag and drop could not be started; the click is still handled below
            }
            // Consumed only when drag detection applies.
            mouseEvent.consume();
        }

        // Runs for both clicks and drag-detect events.
        tradingActionService.doAction(mouseEvent, currentEntry, quantitySelector);
    }
}
