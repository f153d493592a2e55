/*
 * Callback receiving an order id plus one of four order actions.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

public interface OrderPreSubmitCallback {
    void handleOrderPreSubmit(String orderId, Action action);

    enum Action {
        MODIFY, DELETE, ACTIVATE, DEACTIVATE
    }
}
