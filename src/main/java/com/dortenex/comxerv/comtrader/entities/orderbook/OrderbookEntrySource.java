package com.dortenex.comxerv.comtrader.entities.orderbook;

/**
 * Where an entry comes from; only outright entries exist.
 */
public enum OrderbookEntrySource {
    OUTRIGHT
}
