package com.dortenex.comxerv.comtrader.entities.orderbook;

/**
 * Where an entry comes from: an outright order, an implied order computed locally from an implied
 * price rule, or an implied order reported by the backend.
 */
public enum OrderbookEntrySource {
    OUTRIGHT,
    IMPLIED_PRICE_RULE,
    BACKEND_IMPLIED_ORDER
}
