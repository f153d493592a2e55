/*
 * The two origins a contract addition can carry: MANUAL or PRODUCT_SUBSCRIPTION.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

public enum ContractAdditionOrigin {
    MANUAL,
    PRODUCT_SUBSCRIPTION
}
