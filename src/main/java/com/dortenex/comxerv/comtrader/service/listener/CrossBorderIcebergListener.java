/*
 * Watches updates to iceberg orders after they are applied to the order data model. It corrects
 * the remaining quantity on the matching entry in each orderbook of the order's contract. The
 * entry is replaced only when its price and quantity still match the order's limit price and shown
 * quantity and only the remaining quantity differs. Only notifyUpdate does any work here;
 * notifyRemoveAll just keeps the listener registered.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Intercepts updates of iceberg orders and updates the remaining quantity
 * of the corresponding orderbook entries from the order manually.
 */
@Singleton
public class CrossBorderIcebergListener extends AbstractDataModelListener<Order> {

    private final OrderbookQueries orderbookQueries;
    private final TimeService timeService;

    @Inject
    public CrossBorderIcebergListener(final ApplicationContext applicationContext) {
        // Registers through registerHencePostOperationListener on the Order data model.
        applicationContext.getDataModel(Order.class).registerHencePostOperationListener(this);
        orderbookQueries = applicationContext.getService(OrderbookQueries.class);
        timeService = applicationContext.getService(TimeService.class);
    }

    @Override
    public DataModelListener.NotificationResult notifyUpdate(final Order object) {
        // Orders of any other type are ignored.
        if (object.getOrderType() == OrderType.ICEBERG) {
            // Every orderbook of the contract is checked, and the entry is looked up by order id
            // in each.
            orderbookQueries.findByContract(object.getContract()).forEach(orderbook -> updateEntries(orderbook, object));
        }
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyRemoveAll() {
        return NotificationResult.RETAIN_LISTENER;
    }

    private void updateEntries(Orderbook orderbook, Order order) {
        // Buy orders are looked up among the buy entries, all others among the sell entries.
        OrderbookEntries orderbookEntries = order.getDirection().isBuy()
                ? orderbook.getBuys()
                : orderbook.getSells();
        // The order id is passed as a long. An entry that is not found is handled by the null
        // check in the condition below.
        OrderbookEntry orderbookEntry = orderbookEntries.getEntry(order.getId().longValue());
        if (isManualRemainingQuantityUpdateNecessary(orderbookEntry, order)) {
            // The entry is replaced rather than edited: the old one is removed and a rebuilt copy
            // is added between batchStarted and batchFinished, which must stay paired.
            orderbookEntries.batchStarted();
            orderbookEntries.remove(orderbookEntry);
            // The copy keeps price, quantity, order type, execution restriction and time from the
            // old entry. It takes the remaining quantity from the order and stamps the current
            // local time in milliseconds.
            OrderbookEntry newOrderbookEntry = OrderbookEntry.newBuilder()
                    .withOrderId(order.getId())
                    .withPrice(orderbookEntry.getPrice())
                    .withQuantity(orderbookEntry.getQuantity())
                    .withOrderType(orderbookEntry.getOrderType())
                    .withRemainingQuantity(order.getRemainingQuantity())
                    .withOrderId(orderbookEntry.getOrderId())
                    .withExecutionRestriction(orderbookEntry.getExecutionRestriction())
                    .withLocalTimestamp(timeService.getLocalTime().getMillis())
                    .withTime(orderbookEntry.getTime())
                    .build();
            orderbookEntries.add(newOrderbookEntry);
            orderbookEntries.batchFinished();
        }
    }

    private boolean isManualRemainingQuantityUpdateNecessary(OrderbookEntry orderbookEntry, final Order order) {
        // Example: entry price 50, quantity 10, remaining 10 against order limit 50, shown 10,
        // remaining 6 gives true, and the entry is rebuilt with remaining 6. If the limit price
        // had moved to 51, the result is false and nothing is rebuilt here.
        return orderbookEntry != null                                                    // orderbook entry exists
                && orderbookEntry.getPrice().equals(order.getLimitPrice())               // orders limit price has not changed
                && orderbookEntry.getQuantity().equals(order.getShownQuantity())         // orders quantity has not changed
                && !orderbookEntry.getRemainingQuantity().equals(order.getRemainingQuantity()); // remaining quantity has changed
    }

}
