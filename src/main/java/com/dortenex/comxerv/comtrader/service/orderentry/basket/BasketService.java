/*
 * Gives access to the basket currently used for order entry.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

public interface BasketService {

    Basket getActiveBasket();
}
