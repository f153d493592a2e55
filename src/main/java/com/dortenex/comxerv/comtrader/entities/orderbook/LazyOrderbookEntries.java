package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

/**
 * Builds the computed entry lists on first request and keeps them only weakly, so an unused list
 * can be collected and is rebuilt on the next call.
 */
public class LazyOrderbookEntries {

    private enum ComputedEntriesKey {
        GROUPED_BUYS,
        GROUPED_SELLS,
        EXTENDED_BUYS,
        EXTENDED_SELLS
    }

    private final Map<ComputedEntriesKey, WeakReference<AbstractComputedOrderbookEntries>> computedEntries = new EnumMap<>(ComputedEntriesKey.class);

    public LazyOrderbookEntries() {
        // init methods
        initLazyEntries();
    }

    private void initLazyEntries() {
        initComputedEntries();
    }

    private void initComputedEntries() {
        for (ComputedEntriesKey key : ComputedEntriesKey.values()) {
            // Every key is filled with an empty reference so the get below never meets a missing
            // map entry.
            computedEntries.put(key, new WeakReference<>(null));
        }
    }

    public OutrightPriceGroupedOrderbookEntries getGroupedBuys(Orderbook orderbook) {
        // A list that was collected, or never built, is created again for the given orderbook. The
        // orderbook argument is used only at that moment, and later calls get the cached list even
        // if they pass a different orderbook.
        return (OutrightPriceGroupedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.GROUPED_BUYS).get()).orElseGet(() -> {
            OutrightPriceGroupedOrderbookEntries entries = new OutrightPriceGroupedOrderbookEntries(orderbook, Direction.BUY);
            computedEntries.put(ComputedEntriesKey.GROUPED_BUYS, new WeakReference<>(entries));
            return entries;
        });
    }

    public OutrightPriceGroupedOrderbookEntries getGroupedSells(Orderbook orderbook) {
        return (OutrightPriceGroupedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.GROUPED_SELLS).get()).orElseGet(() -> {
            OutrightPriceGroupedOrderbookEntries entries = new OutrightPriceGroupedOrderbookEntries(orderbook, Direction.SELL);
            computedEntries.put(ComputedEntriesKey.GROUPED_SELLS, new WeakReference<>(entries));
            return entries;
        });
    }

    public OutrightExtendedOrderbookEntries getExtendedSells(Orderbook orderbook) {
        return (OutrightExtendedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.EXTENDED_SELLS).get()).orElseGet(() -> {
            OutrightExtendedOrderbookEntries entries = new OutrightExtendedOrderbookEntries(orderbook, Direction.SELL);
            computedEntries.put(ComputedEntriesKey.EXTENDED_SELLS, new WeakReference<>(entries));
            return entries;
        });
    }

    public OutrightExtendedOrderbookEntries getExtendedBuys(Orderbook orderbook) {
        return (OutrightExtendedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.EXTENDED_BUYS).get()).orElseGet(() -> {
            OutrightExtendedOrderbookEntries entries = new OutrightExtendedOrderbookEntries(orderbook, Direction.BUY);
            computedEntries.put(ComputedEntriesKey.EXTENDED_BUYS, new WeakReference<>(entries));
            return entries;
        });
    }

}
