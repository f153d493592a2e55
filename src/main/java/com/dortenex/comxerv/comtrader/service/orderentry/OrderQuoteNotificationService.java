/*
 * Contract for handling incoming order quote notifications and toggling their popup, whose default
 * setting constant is false.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;

public interface OrderQuoteNotificationService {

    public boolean DEFAULT_ORDER_QUOTE_POPUP_ENABLED = false;

    public void handleOrderQuoteNotification(OrderQuoteNotification orderQuoteNotification);

    public boolean isOrderQuotePopupEnabled();

    public void setOrderQuotePopupEnabled(boolean orderQuotePopupEnabled);
}
