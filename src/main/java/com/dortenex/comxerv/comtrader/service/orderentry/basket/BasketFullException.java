/*
 * Signals that an order could not be added because the basket reached its limit; allowed carries
 * that limit, which Basket sets to MAX_ORDERS.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

public class BasketFullException extends Exception {
    private final int allowed;

    public BasketFullException(String message, int allowed) {
        super(message);
        this.allowed = allowed;
    }

    public BasketFullException(String message, Throwable cause, int allowed) {
        super(message, cause);
        this.allowed = allowed;
    }

    public int getAllowed() {
        return allowed;
    }
}
