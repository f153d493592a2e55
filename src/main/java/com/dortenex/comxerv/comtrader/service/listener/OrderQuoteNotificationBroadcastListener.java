/*
 * Hands each OrderQuoteNotification broadcast entity to OrderQuoteNotificationService.
 * getEntityClass names the type this listener is registered for, and handleBroadcastEntity passes
 * the entity on unchanged on the thread that calls it.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteNotificationService;
import com.google.inject.Inject;

/**
 * Listens for order quote notification broadcasts.
 */
public class OrderQuoteNotificationBroadcastListener implements EntityListener<OrderQuoteNotification> {

    private final OrderQuoteNotificationService orderQuoteNotificationService;

    @Inject
    public OrderQuoteNotificationBroadcastListener(BroadcastListenerHandlerForClass broadcastListenerHandlerForClass,
                                                   OrderQuoteNotificationService orderQuoteNotificationService) {
        this.orderQuoteNotificationService = orderQuoteNotificationService;
        // Registration happens in the constructor, so constructing the object is enough to start
        // receiving broadcasts.
        broadcastListenerHandlerForClass.registerBackendBroadcastListener(this);
    }

    @Override
    public Class<OrderQuoteNotification> getEntityClass() {
        return OrderQuoteNotification.class;
    }

    @Override
    public void handleBroadcastEntity(OrderQuoteNotification broadcastEntity) {
        // No thread switch or filtering here; any threading or validation is left to the service.
        this.orderQuoteNotificationService.handleOrderQuoteNotification(broadcastEntity);
    }
}
