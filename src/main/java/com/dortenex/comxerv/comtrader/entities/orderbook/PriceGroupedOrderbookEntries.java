/*
 * Marker type for computed orderbook sides whose entries are price-grouped levels.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

public interface PriceGroupedOrderbookEntries extends ComputedOrderbookEntries<PriceGroupedOrderbookEntry> {
}
