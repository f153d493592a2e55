/*
 * Chooses between order-entry and basket validation; the two predicates are identity checks on the
 * constant.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.validation;

public enum ValidationMode {
    ORDERENTRY,
    BASKET;

    public boolean isOrderEntryMode() {
        return (this == ORDERENTRY);
    }

    public boolean isBasketMode() {
        return (this == BASKET);
    }
}
