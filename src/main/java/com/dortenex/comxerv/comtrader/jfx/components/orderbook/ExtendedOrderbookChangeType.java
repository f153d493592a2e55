package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

public enum ExtendedOrderbookChangeType {
    /**
     * Change in the price
     */
    PRICE,
    /**
     * Change in the quantity
     */
    QUANTITY;

    /**
     * One bit per constant, for example PRICE is 1 and QUANTITY is 2, so they can be combined in
     * an int.
     */
    int asMask() {
        return 1 << ordinal();
    }

    public static final int NONE_MASK = 0;
    /**
     * Covers every constant, 3 with two of them; a new constant must be added here too.
     */
    public static final int ANY_MASK = PRICE.asMask() | QUANTITY.asMask();
}
