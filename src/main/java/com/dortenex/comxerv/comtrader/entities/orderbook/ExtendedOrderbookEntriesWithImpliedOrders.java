/*
 * Merges one side of an outright order book with the implied orders of a list of combinations into
 * one list kept sorted best-first, and exposes a best-entry snapshot and batch listeners. The
 * constructor builds the merged list once, then subscribes to each combination's implied-order
 * changes and to the outright source's add/remove batches. Outright changes arrive inside the
 * source's batches and are relayed item by item, with the best entry refreshed at batch end. Each
 * implied change is sent out as a batch of its own. The entries list, the implied-order map and
 * the best entry are shared state that all callbacks change in place.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListeners;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ExtendedOrderbookEntriesWithImpliedOrders implements ExtendedOrderbookEntries {
    
    private final OutrightExtendedOrderbookEntries outrightEntries;
    private final List<Combination> combinations;
    private final BatchUpdateListeners<ExtendedOrderbookEntry> listeners;
    private final List<ExtendedOrderbookEntry> entries;
    /**
     * Last implied order seen for each combination. It is filled for every combination during
     * construction, so impliedOrderChanged never reads a missing key.
     */
    private final Map<Combination, Optional<ImpliedOrderbookEntry>> impliedOrders;
    /**
     * One object for the whole life of this class; updateBestEntry overwrites its fields rather
     * than replacing it.
     */
    private final BestOrderbookEntry bestEntry;
    @SuppressWarnings("unused")
    private final List impliedOrdersChangedListeners;
    /**
     * The outright source is given a WeakBatchUpdateListener wrapping this listener; this field
     * holds the direct reference to it.
     */
    private final BatchUpdateListener<ExtendedOrderbookEntry> outrightEntriesListener;
    
    public ExtendedOrderbookEntriesWithImpliedOrders(OutrightExtendedOrderbookEntries outrightEntries, List<Combination> combinations) {
        this.outrightEntries = outrightEntries;
        this.combinations = combinations;
        listeners = new BatchUpdateListeners<>();
        bestEntry = new BestOrderbookEntry();
        // Must exist before computeInitialEntries runs, because that method fills it.
        impliedOrders = new HashMap<>(combinations.size());
        entries = new ArrayList<>(computeInitialEntries());
        updateBestEntry();
        // Registered after the initial entries are built, so each combination already has a value
        // in impliedOrders when its first change arrives.
        impliedOrdersChangedListeners = combinations.stream().map(combination -> combination.addImpliedOrderChangedListener(() -> impliedOrderChanged(combination))).collect(Collectors.toList());
        outrightEntriesListener = new BatchUpdateListener<ExtendedOrderbookEntry>() {
            @Override
            public NotificationResult batchStarted() {
                listeners.batchStarted();
                return NotificationResult.RETAIN_LISTENER;
            }
            
            @Override
            public NotificationResult batchFinished() {
                // The best entry is refreshed before batchFinished is passed on, so listeners
                // see the new best entry when the batch closes.
                updateBestEntry();
                listeners.batchFinished();
                return NotificationResult.RETAIN_LISTENER;
            }
            
            @Override
            public NotificationResult itemAdded(ExtendedOrderbookEntry item) {
                outrightOrderAdded(item);
                return NotificationResult.RETAIN_LISTENER;
            }
            
            @Override
            public NotificationResult itemRemoved(ExtendedOrderbookEntry item) {
                outrightOrderRemoved(item);
                return NotificationResult.RETAIN_LISTENER;
            }
        };
        // Registered last, so no outright event can reach this object before entries is built.
        this.outrightEntries.addListener(new WeakBatchUpdateListener<>(outrightEntriesListener));
    
    }
    
    private void updateBestEntry() {
        if (entries.isEmpty()) {
            bestEntry.setOwnFirmQuantity(null);
            bestEntry.setFirmQuantity(null);
            bestEntry.setPrice(null);
            bestEntry.setSource(null);
            bestEntry.setIndicativeQuantity(null);
            bestEntry.setOwnIndicativeQuantity(null);
        } else {
            ExtendedOrderbookEntry entry = entries.get(0);
            bestEntry.setPrice(entry.getPrice());
            bestEntry.setFirmQuantity(entry.getFirmQuantity());
            bestEntry.setIndicativeQuantity(entry.getIndicativeQuantity());
            // Own quantities equal the entry's quantities when it holds an own order, otherwise a
            // zero of the same type via toZero.
            bestEntry.setOwnFirmQuantity(entry.isContainsOwnOrder() ? entry.getFirmQuantity() : entry.getFirmQuantity().toZero());
            bestEntry.setOwnIndicativeQuantity(entry.isContainsOwnOrder() ? entry.getIndicativeQuantity() : entry.getIndicativeQuantity().toZero());
            bestEntry.setSource(entry.getSource());
        }
    }
    
    private void outrightOrderRemoved(ExtendedOrderbookEntry item) {
        // Binary search needs entries to stay sorted by compareEntries. The item is expected to be
        // present, and the element found in the list, not the argument, is passed to listeners.
        int index = Collections.binarySearch(entries, item, this::compareEntries);
        listeners.itemRemoved(entries.remove(index));
    }
    
    private void outrightOrderAdded(ExtendedOrderbookEntry item) {
        // binarySearch returns -(insertion point) - 1 when no equal element exists; for example -3
        // maps back to index 2. The best entry is not refreshed here but on batchFinished.
        int newIndex = Collections.binarySearch(entries, item, this::compareEntries);
        entries.add((newIndex * -1) - 1, item);
        listeners.itemAdded(item);
    }
    
    private BatchUpdateListener.NotificationResult impliedOrderChanged(Combination combination) {
        Optional<ImpliedOrderbookEntry> oldImpliedEntry = impliedOrders.get(combination);
        Optional<ImpliedOrderbookEntry> newImpliedEntry = combination.getImpliedOrder();
        ExtendedOrderbookEntry removed = null;
        ExtendedOrderbookEntry added = null;
        if (oldImpliedEntry.isPresent()) {
            // A new wrapper finds the old entry because compareEntries matches implied entries on
            // price, tradable quantity and combination index, not on identity. If nothing matches,
            // nothing is removed.
            int oldIndex = Collections.binarySearch(entries, new ImpliedExtendedOrderbookEntry(oldImpliedEntry.get()), this::compareEntries);
            if (oldIndex >= 0) {
                removed = entries.remove(oldIndex);
            }
        }
        if (newImpliedEntry.isPresent()) {
            added = new ImpliedExtendedOrderbookEntry(newImpliedEntry.get());
            int newIndex = Collections.binarySearch(entries, added, this::compareEntries);
            // When an equal-ranked entry already exists, the new one goes in at that entry's
            // index.
            entries.add(newIndex >= 0 ? newIndex : (newIndex * -1) - 1, added);
        }
        // Stored even when empty, so the next change compares against the current state.
        impliedOrders.put(combination, newImpliedEntry);
        // The change is sent as a batch of its own, so listeners get the removal, the addition and
        // a refreshed best entry together. No events fire when there was no implied order before
        // or after.
        if (removed != null || added != null) {
            listeners.batchStarted();
            if (removed != null) {
                listeners.itemRemoved(removed);
            }
            if (added != null) {
                listeners.itemAdded(added);
            }
            updateBestEntry();
            listeners.batchFinished();
        }
        return BatchUpdateListener.NotificationResult.RETAIN_LISTENER;
    }
    
    private List<ExtendedOrderbookEntry> computeInitialEntries() {
        List<ExtendedOrderbookEntry> initialEntries = new ArrayList<>(outrightEntries.size() + combinations.size());
        List<ImpliedExtendedOrderbookEntry> impliedExtendedOrderbookEntries = combinations.stream()
                .map(Combination::getImpliedOrder)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(ImpliedExtendedOrderbookEntry::new)
                .collect(Collectors.toList());
        Direction direction = outrightEntries.getDirection();
        // Implied entries are ordered by price (descending for buy), then by larger tradable
        // quantity, then by combination index, as compareEntries does.
        impliedExtendedOrderbookEntries.sort((i1, i2) -> {
            int priceComparison = i1.getPrice().compareTo(i2.getPrice()) * (direction.isBuy() ? -1 : 1);
            if (priceComparison != 0) {
                return priceComparison;
            }
            int tradableQuantityComparison = i2.getTradableQuantity().compareTo(i1.getTradableQuantity());
            return tradableQuantityComparison == 0 ? Integer.compare(combinations.indexOf(i1.getCombination()), combinations.indexOf(i2.getCombination())) : tradableQuantityComparison;
        });
        // Merges two lists, taking the outright entries in the order the source returns them.
        // Before each outright entry, every remaining implied entry with a strictly better price
        // is emitted. Example, buy side: outright 101, 100 and implied 102, 100 give 102, 101, 100
        // outright, then 100 implied.
        for (ExtendedOrderbookEntry outrightEntry : outrightEntries.getEntries()) {
            // The strict comparison puts the outright entry first at equal price, as
            // compareEntries does.
            while (!impliedExtendedOrderbookEntries.isEmpty() && isImpliedOrderBetter(impliedExtendedOrderbookEntries.get(0), outrightEntry, direction)) {
                initialEntries.add(impliedExtendedOrderbookEntries.remove(0));
            }
            initialEntries.add(outrightEntry);
        }
        // Implied entries worse than every outright entry go at the end.
        initialEntries.addAll(impliedExtendedOrderbookEntries);
        // Collectors.toMap throws IllegalStateException if the same combination appears twice in
        // the list.
        impliedOrders.putAll(combinations.stream().collect(Collectors.toMap(Function.identity(), Combination::getImpliedOrder)));
        return initialEntries;
    }
    
    private int compareEntries(ExtendedOrderbookEntry e1, ExtendedOrderbookEntry e2) {
        Direction direction = outrightEntries.getDirection();
        // Buy side sorts by descending price, sell side by ascending price.
        int priceComparison = direction.isBuy() ? e2.getPrice().compareTo(e1.getPrice()) : e1.getPrice().compareTo(e2.getPrice());
        if (priceComparison != 0) {
            return priceComparison;
        }
        // At equal price, implied entries are ranked among themselves. An implied entry always
        // sorts after an outright one, and two outright entries use the direction's default
        // comparator.
        if (e1 instanceof ImpliedExtendedOrderbookEntry && e2 instanceof ImpliedExtendedOrderbookEntry) {
            int tQtyComparison = e2.getTradableQuantity().compareTo(e1.getTradableQuantity());
            if (tQtyComparison != 0) {
                return tQtyComparison;
            }
            return Integer.compare(combinations.indexOf(((ImpliedExtendedOrderbookEntry) e1).getCombination()), combinations.indexOf(((ImpliedExtendedOrderbookEntry) e2).getCombination()));
        } else if (e1 instanceof ImpliedExtendedOrderbookEntry) {
            return 1;
        } else if (e2 instanceof ImpliedExtendedOrderbookEntry) {
            return -1;
        } else {
            return ExtendedOrderbookEntry.getDefaultComparator(direction).compare(e1, e2);
        }
    }
    
    private boolean isImpliedOrderBetter(ImpliedExtendedOrderbookEntry impliedOrder, ExtendedOrderbookEntry outrightOrder, Direction direction) {
        // Only a strictly better price counts; a tie returns false.
        return direction.isBuy() ? impliedOrder.getPrice().compareTo(outrightOrder.getPrice()) > 0 : impliedOrder.getPrice().compareTo(outrightOrder.getPrice()) < 0;
    }
    
    @Override
    public List<ExtendedOrderbookEntry> getEntries() {
        // Returns the live list that this class changes, not a copy. Callers that change it would
        // break the sort order the binary searches depend on.
        return entries;
    }
    
    @Override
    public int size() {
        return entries.size();
    }
    
    @Override
    public BestOrderbookEntry getBestEntry() {
        // Returns the same object every time; its fields change in place when the book changes.
        return bestEntry;
    }
    
    @Override
    public void addListener(BatchUpdateListener<ExtendedOrderbookEntry> listener) {
        listeners.addListener(listener);
    }
    
    @Override
    public void removeListener(BatchUpdateListener<ExtendedOrderbookEntry> listener) {
        listeners.removeListener(listener);
    }
}
