/*
 * Keeps one side of an outright order book as a sorted list of ExtendedOrderbookEntry, each
 * wrapping a raw entry with own-order flags and tradability. The constructor fills the list in the
 * raw entries' sorted order, then recomputes VWAP and accumulated quantity from index 0, the best
 * entry, and tradability. Incremental changes arrive through rawEntryAdded and rawEntryRemoved,
 * which return an index (-1 when a removed entry is not found). rawEntriesBatchUpdateFinished then
 * repairs the accumulated-tradable chain from just before the earliest changed index. An entry is
 * accumulated-tradable only if it and every entry ahead of it are tradable.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.Collections;
import java.util.Comparator;

public class OutrightExtendedOrderbookEntries extends AbstractComputedOrderbookEntries<ExtendedOrderbookEntry> implements ExtendedOrderbookEntries {  
    public OutrightExtendedOrderbookEntries(Orderbook orderbook, Direction direction) {
        super(orderbook, direction);
        populateEntries();
    }

    @Override
    protected void loadBestEntryValue() {
        // Uses the first entry, which the side's sort order makes the best price, so the list must
        // not be empty here.
        this.bestEntry.setPrice(entries.get(0).getPrice());
        this.bestEntry.setQuantity(entries.get(0).getQuantity());
        this.bestEntry.setSource(OrderbookEntrySource.OUTRIGHT);
    }

    private void populateEntries() {
        // The raw entries are already sorted, so the mapped entries are appended in order without
        // a binary search.
        entries.addAll(rawEntries.getSortedEntries().stream()
                .map(this::createEntry)
                .toList());

        reloadVwapAndAccQty(0);
        updateBestEntry();
        reloadTradability();
    }

    @Override
    protected void rawEntriesBatchUpdateFinished(int minIndexChanged) {
        super.rawEntriesBatchUpdateFinished(minIndexChanged);
        // Starts one entry before the earliest change so the chain continues from a value the
        // batch did not touch; Math.max keeps the index at 0 when the change is at index 0.
        int indexBeforeMinIndexChanged = Math.max(minIndexChanged - 1, 0);
        if(size() > 0) {
            //for a shorter iteration initialize accumulatedTradable based on the indexBeforeMinIndexChanged
            boolean accumulatedTradable = minIndexChanged < size() && size() > 0
                                          && indexBeforeMinIndexChanged == 0 ? entries.get(indexBeforeMinIndexChanged).getTradable()
                    : entries.get(indexBeforeMinIndexChanged).isAccumulatedTradable();
            for (int i = indexBeforeMinIndexChanged; i < size(); i++) {
                accumulatedTradable &= entries.get(i).getTradable();
                entries.get(i).setAccumulatedTradable(accumulatedTradable);
            }
        }
    }

    @Override
    protected int rawEntryRemoved(OrderbookEntry rawEntry) {
        return find(rawEntry);
    }

    @Override
    protected int rawEntryAdded(OrderbookEntry rawEntry) {
        final ExtendedOrderbookEntry newEntry = createEntry(rawEntry);

        // With no equal entry, binarySearch returns -(insertion point) - 1, so -3 becomes index 2;
        // with an equal match the new entry is inserted in front of it.
        int index = Collections.binarySearch(entries, newEntry,
                ExtendedOrderbookEntry.getDefaultComparator(getDirection()));
        if (index < 0) {
            index = -index - 1;
        }
        entries.add(index, newEntry);
        // Only the new entry's flag is derived, from its predecessor or from true at the head; the
        // entries after it keep their previous flags.
        boolean isEntryBeforeAccumulatedTradable = (index-1 < 0) || entries.get(index-1).isAccumulatedTradable();
        newEntry.setAccumulatedTradable( isEntryBeforeAccumulatedTradable && newEntry.getTradable());
        return index;
    }

    private ExtendedOrderbookEntry createEntry(OrderbookEntry rawEntry) {
        // Both lookups use the raw order id together with the contract's remote flag.
        boolean isRemote = getContract().isRemote();
        final boolean ownOrder = orderbookEntryLookup.isOwnOrder(rawEntry.getOrderId(), isRemote);
        final boolean ownUserOrder = orderbookEntryLookup.isOwnUserOrder(rawEntry.getOrderId(), isRemote);

        return new ExtendedOrderbookEntry(rawEntry, rawEntry.getLocalTimestamp(), orderbook, getDirection(), ownOrder, ownUserOrder, true);
    }
    
    
    private int find(OrderbookEntry rawEntry) {
        // binarySearch gives the starting index for this price; the loop then walks forward while
        // the price matches and returns the index whose order id matches, or -1 if none does.
        ExtendedOrderbookEntry searchKey = ExtendedOrderbookEntry.createBinarySearchKey(rawEntry, orderbook, getDirection());
        Comparator<ExtendedOrderbookEntry> comparator = ExtendedOrderbookEntry.getDefaultComparator(getDirection());
        int firstEntryWithSamePrice = Collections.binarySearch(entries, searchKey, comparator);
        if (firstEntryWithSamePrice < 0) {
            firstEntryWithSamePrice = -firstEntryWithSamePrice - 1;
        }
        // scan the entries with the same price for the matching order id
        for (int i = firstEntryWithSamePrice; i < entries.size() && entries.get(i).getPrice().equals(rawEntry.getPrice()); i++) {
            if (entries.get(i).getOrderId().equals(rawEntry.getOrderId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void reloadTradability() {
        // Once false, the flag stays false for the rest of the list: tradable [T,T,F,T] gives
        // accumulated [T,T,F,F].
        boolean accumulatedTradable = true;
        for (ExtendedOrderbookEntry entry : entries) {
            boolean entryTradable = entry.isTradable();
            accumulatedTradable &= entryTradable;
            entry.setTradable(entryTradable);
            entry.setAccumulatedTradable(accumulatedTradable);
        }
    }

    @Override
    protected void reloadOwnQuantities() {
        for (ExtendedOrderbookEntry entry : entries) {
            final boolean isRemote = getContract().isRemote();
            entry.setContainsOwnOrder(orderbookEntryLookup.isOwnOrder(entry.getOrderId(), isRemote));
            entry.setContainsOwnUserOrder(orderbookEntryLookup.isOwnUserOrder(entry.getOrderId(), isRemote));
            // Invalidation makes anything that observes this entry's own-order state read the
            // updated flags again.
            entry.invalidateOwnObservable();
        }
    }
}
