/*
 * Keeps four computed lists, grouped and extended for buys and for sells, in two weak caches keyed
 * by the same enum. One cache holds outright lists and the other holds lists merged with implied
 * orders. Each public getter checks whether any combination implies orders on its side and returns
 * either the outright list or the merged one. A merged list is built on top of the cached outright
 * list. The orderbook argument is used only when a list is built; a list already cached is
 * returned as is.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Builds the computed entry lists on first request and keeps them only weakly, so an unused list
 * can be collected and is rebuilt on the next call. While combinations for implied orders are set,
 * the grouped and extended lists of a side merge the outright entries with the implied orders of
 * the combinations whose right side is on that side.
 */
public class LazyOrderbookEntries {

    /**
     * One slot per kind and side, shared by both caches.
     */
    private enum ComputedEntriesKey {
        GROUPED_BUYS,
        GROUPED_SELLS,
        EXTENDED_BUYS,
        EXTENDED_SELLS
    }

    /**
     * Pre-filled with empty references, so get(key).get() never hits a missing map entry. A null
     * referent means the list was never built or has been collected.
     */
    private final Map<ComputedEntriesKey, WeakReference<AbstractComputedOrderbookEntries>> computedEntries = new EnumMap<>(ComputedEntriesKey.class);
    /**
     * Starts empty and is cleared whenever the combinations change, so a key may be absent; it is
     * read through Optional.ofNullable.
     */
    private final Map<ComputedEntriesKey, WeakReference<ComputedOrderbookEntries<?>>> entriesWithImpliedOrders = new EnumMap<>(ComputedEntriesKey.class);
    /**
     * Replaced as a whole by updateCombinationsForImpliedOrders.
     */
    private final List<Combination> combinations = new ArrayList<>();

    public LazyOrderbookEntries() {
        // init methods
        initLazyEntries();
    }

    private void initLazyEntries() {
        initComputedEntries();
    }

    private void initComputedEntries() {
        // Each key gets a reference to null so that the outright getters can dereference the map
        // value without a null check.
        for (ComputedEntriesKey key : ComputedEntriesKey.values()) {
            computedEntries.put(key, new WeakReference<>(null));
        }
    }

    public Collection<Combination> getCombinationsForImpliedOrders() {
        // A read-only view over the live list, so it shows later updates.
        return Collections.unmodifiableList(combinations);
    }

    /**
     * The merged lists built for the old combinations are dropped and built again on the next
     * request; whoever still holds an old list keeps it as it was.
     */
    public void updateCombinationsForImpliedOrders(Collection<Combination> combinations) {
        // Clear, then add all, so the new collection replaces the old one exactly, duplicates
        // included.
        this.combinations.clear();
        this.combinations.addAll(combinations);
        this.entriesWithImpliedOrders.clear();
    }

    public PriceGroupedOrderbookEntries getGroupedBuys(Orderbook orderbook) {
        // The merged list is made by the constructor that takes the outright list and the
        // combinations for this side.
        return getWithImpliedOrders(ComputedEntriesKey.GROUPED_BUYS, Direction.BUY, () -> getOutrightGroupedBuys(orderbook), PriceGroupedOrderbookEntriesWithImpliedOrders::new);
    }

    public PriceGroupedOrderbookEntries getGroupedSells(Orderbook orderbook) {
        return getWithImpliedOrders(ComputedEntriesKey.GROUPED_SELLS, Direction.SELL, () -> getOutrightGroupedSells(orderbook), PriceGroupedOrderbookEntriesWithImpliedOrders::new);
    }

    public ExtendedOrderbookEntries getExtendedBuys(Orderbook orderbook) {
        return getWithImpliedOrders(ComputedEntriesKey.EXTENDED_BUYS, Direction.BUY, () -> getOutrightExtendedBuys(orderbook), ExtendedOrderbookEntriesWithImpliedOrders::new);
    }

    public ExtendedOrderbookEntries getExtendedSells(Orderbook orderbook) {
        return getWithImpliedOrders(ComputedEntriesKey.EXTENDED_SELLS, Direction.SELL, () -> getOutrightExtendedSells(orderbook), ExtendedOrderbookEntriesWithImpliedOrders::new);
    }

    /**
     * The outright list itself when no combination implies orders on this side; otherwise the
     * merged list, cached weakly like the outright one until the combinations change.
     */
    private <O extends T, T extends ComputedOrderbookEntries<?>> T getWithImpliedOrders(ComputedEntriesKey key, Direction direction,
            Supplier<O> outrightEntries, BiFunction<O, List<Combination>, T> entriesWithImpliedOrdersFactory) {
        // A combination counts for a side when its right side has that direction. For example, if
        // two of three combinations have a BUY right side, the buy lists merge those two and the
        // sell lists merge the remaining one.
        List<Combination> combinationsForSide = combinations.stream()
                .filter(combination -> combination.getRightSide().getDirection() == direction)
                .collect(Collectors.toList());
        // Without combinations on this side the merged cache is neither read nor filled.
        if (combinationsForSide.isEmpty()) {
            return outrightEntries.get();
        }
        // A hit returns the list built from this side's combinations, because an update clears
        // this cache. The cast is unchecked since the map stores a wildcard type; each key is only
        // ever stored with the type its getter builds.
        return (T) Optional.ofNullable(entriesWithImpliedOrders.get(key)).map(Reference::get).orElseGet(() -> {
            // outrightEntries.get() fetches the outright list from its own cache, building it if
            // needed, and the merged list is built on that instance.
            T entries = entriesWithImpliedOrdersFactory.apply(outrightEntries.get(), combinationsForSide);
            entriesWithImpliedOrders.put(key, new WeakReference<>(entries));
            return entries;
        });
    }

    public OutrightPriceGroupedOrderbookEntries getOutrightGroupedBuys(Orderbook orderbook) {
        // The cast holds because GROUPED keys only ever store
        // OutrightPriceGroupedOrderbookEntries.
        return (OutrightPriceGroupedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.GROUPED_BUYS).get()).orElseGet(() -> {
            OutrightPriceGroupedOrderbookEntries entries = new OutrightPriceGroupedOrderbookEntries(orderbook, Direction.BUY);
            // A fresh reference replaces the cleared one. Only callers and merged lists built on
            // this list keep it alive.
            computedEntries.put(ComputedEntriesKey.GROUPED_BUYS, new WeakReference<>(entries));
            return entries;
        });
    }

    public OutrightPriceGroupedOrderbookEntries getOutrightGroupedSells(Orderbook orderbook) {
        return (OutrightPriceGroupedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.GROUPED_SELLS).get()).orElseGet(() -> {
            OutrightPriceGroupedOrderbookEntries entries = new OutrightPriceGroupedOrderbookEntries(orderbook, Direction.SELL);
            computedEntries.put(ComputedEntriesKey.GROUPED_SELLS, new WeakReference<>(entries));
            return entries;
        });
    }

    /**
     * Same build-on-miss pattern for the EXTENDED_SELLS slot, which only ever holds
     * OutrightExtendedOrderbookEntries.
     */
    public OutrightExtendedOrderbookEntries getOutrightExtendedSells(Orderbook orderbook) {
        return (OutrightExtendedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.EXTENDED_SELLS).get()).orElseGet(() -> {
            OutrightExtendedOrderbookEntries entries = new OutrightExtendedOrderbookEntries(orderbook, Direction.SELL);
            computedEntries.put(ComputedEntriesKey.EXTENDED_SELLS, new WeakReference<>(entries));
            return entries;
        });
    }

    public OutrightExtendedOrderbookEntries getOutrightExtendedBuys(Orderbook orderbook) {
        return (OutrightExtendedOrderbookEntries) Optional.ofNullable(computedEntries.get(ComputedEntriesKey.EXTENDED_BUYS).get()).orElseGet(() -> {
            OutrightExtendedOrderbookEntries entries = new OutrightExtendedOrderbookEntries(orderbook, Direction.BUY);
            computedEntries.put(ComputedEntriesKey.EXTENDED_BUYS, new WeakReference<>(entries));
            return entries;
        });
    }

}
