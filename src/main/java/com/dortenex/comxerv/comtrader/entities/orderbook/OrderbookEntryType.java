/*
 * Chooses grouped versus per-order book entries for display.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

public enum OrderbookEntryType {
    AGGREGATED,
    NOT_AGGREGATED
}
