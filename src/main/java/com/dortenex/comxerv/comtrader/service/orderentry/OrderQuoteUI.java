/*
 * Callback interface for displaying a single order quote notification.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;

public interface OrderQuoteUI {

    void showOrderQuoteNotification(OrderQuoteNotification notification);
}
