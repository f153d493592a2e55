package com.dortenex.comxerv.comtrader.entities.orderbook;

public interface ExtendedOrderbookEntries extends ComputedOrderbookEntries<ExtendedOrderbookEntry> {
}
