package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.Collections;
import java.util.Comparator;

/**
 * Aggregates raw orderbook entries of one side into one entry per price level, kept sorted best
 * price first so binary search by price works.
 */
public class OutrightPriceGroupedOrderbookEntries extends AbstractComputedOrderbookEntries<PriceGroupedOrderbookEntry> implements PriceGroupedOrderbookEntries {
    protected OutrightPriceGroupedOrderbookEntries(Orderbook orderbook, Direction direction) {
        super(orderbook, direction);
        // Runs in the constructor so the grouped list and the best entry are consistent before any
        // listener sees this object.
        this.populateEntries();
    }

    @Override
    protected void loadBestEntryValue() {
        // Best entry is always index 0 because entries are sorted best price first; this assumes
        // the list is not empty.
        this.bestEntry.setPrice(this.entries.get(0).getPrice());
        this.bestEntry.setQuantity(this.entries.get(0).getQuantity());
        this.bestEntry.setOwnQuantity(this.entries.get(0).getOwnQuantity());
        this.bestEntry.setSource(this.entries.get(0).getSource());
    }

    /**
     * Best price, at which the implied orders built on this side are matched; null while the side
     * is empty.
     */
    public LongDisplayValue getTopOfBookPrcForImpliedOrders() {
        return this.entries.isEmpty() ? null : this.entries.get(0).getPrice();
    }

    /**
     * Firm quantity at the best price; indicative orders cannot be matched by implied orders.
     * Zero while the side is empty.
     */
    public LongDisplayValue getTopOfBookQtyForImpliedOrders() {
        return this.entries.isEmpty() ? LongDisplayValue.ZERO : this.entries.get(0).getFirmAndImpliedQuantity();
    }

    /**
     * Tradable quantity at the best price.
     */
    public LongDisplayValue getTobTQtyForImpliedOrders() {
        return this.entries.isEmpty() ? LongDisplayValue.ZERO : this.entries.get(0).getTradableQuantity();
    }

    /**
     * Tradable quantity at the best price that implied orders can take, i.e. no more than the firm
     * quantity there.
     */
    public LongDisplayValue getMaxTQtyForImpliedOrders() {
        return getTobTQtyForImpliedOrders().min(getTopOfBookQtyForImpliedOrders());
    }

    private void populateEntries() {
        // Raw entries are added first and flushed once afterwards, so batched quantities are
        // published only after all levels exist.
        this.rawEntries.getEntries().forEach(this::rawEntryAdded);
        this.updateDirtyEntries();
        // VWAP and accumulated quantity are rebuilt from index 0 because every level is new on
        // first population.
        this.reloadVwapAndAccQty(0);
        this.updateBestEntry();
        this.reloadAccumulatedTradable();
    }

    @Override
    protected void rawEntriesBatchUpdateFinished(int minIndexChanged) {
        this.updateDirtyEntries();

        // On an empty list there is nothing to recompute, and entries.get below would throw.
        if (size() > 0) {
            // If there are any entries in this.entries
            // We need to decide whether the updated accumulatedTradable value should be set
            // true or false for the first updated entry.

            // For that we use the first entry before first updated entry and we receive the accumulatedTradable value from it.
            // There is the special case when our minIndexChanged is 0, thus first updated entry is also the first entry.
            // In that case there is no "entry before first updated entry". For the first updated entry we just use our condition
            // if the tradableQuantity equals quantity: (tradableQuantity == quantity)  ->  accumulatedTradable = true otherwise false

            int indexBeforeMinIndexChanged = Math.max(minIndexChanged - 1, 0);
            PriceGroupedOrderbookEntry entryBeforeChanged = entries.get(indexBeforeMinIndexChanged);

            // If minIndexChanged is past the end, no existing level changed and the flag
            // starts false.
            boolean accumulatedTradable = (minIndexChanged <= size())
                ?
                ((indexBeforeMinIndexChanged == 0)
                    ? entryBeforeChanged.getTradableQuantity().equals(entryBeforeChanged.getQuantity())
                    : entryBeforeChanged.isAccumulatedTradable())
                :
                false;

            // The loop starts one before the first change so the flag is recomputed from a known
            // state; once false it stays false for all worse levels.
            for (int i = indexBeforeMinIndexChanged; i < size(); i++) {
                accumulatedTradable &= entries.get(i).getQuantity().equals(entries.get(i).getTradableQuantity());
                entries.get(i).setAccumulatedTradable(accumulatedTradable);
            }
        }

        super.rawEntriesBatchUpdateFinished(minIndexChanged);
    }

    private void updateDirtyEntries() {
        this.entries.forEach(PriceGroupedOrderbookEntry::update);
    }

    @Override
    protected int rawEntryAdded(OrderbookEntry rawEntry) {
        LongDisplayValue price = rawEntry.getPrice();
        int quantityShift = rawEntry.getQuantity().getShift();
        // find returns the index on a hit, or minus the insertion point minus one on a miss, as
        // Collections.binarySearch does.
        int index = this.find(price);
        PriceGroupedOrderbookEntry entry;
        if (index >= 0) {
            entry = this.entries.get(index);
        } else {
            entry = new PriceGroupedOrderbookEntry(this.orderbook, price, quantityShift, this.getDirection(), rawEntry.getLocalTimestamp());
            // Converts the binarySearch miss value into the insertion point, e.g. -3 becomes 2.
            index = -index - 1;
            this.entries.add(index, entry);
        }

        entry.add(rawEntry);
        entry.addTradableQuantity(rawEntry);

        return index;
    }

    @Override
    protected int rawEntryRemoved(OrderbookEntry rawEntry) {
        LongDisplayValue price = rawEntry.getPrice();
        int index = this.find(price);
        if (index >= 0) {
            PriceGroupedOrderbookEntry entry = this.entries.get(index);
            entry.remove(rawEntry);
            entry.removeTradableQuantity(rawEntry);

            // Returns the index when the level emptied so the caller can drop it; otherwise
            // returns a negative value to signal it still exists.
            if (entry.isEmpty()) {
                return index;
            } else {
                return - index - 1;
            }
        } else {
            // Removing a raw entry whose price level is absent means the grouped list and raw list
            // diverged.
            throw new IllegalStateException("Price-grouped entries doesn't contain an entry with the price of the specified raw entry.");
        }
    }

    protected int find(LongDisplayValue price) {
        // A throwaway key entry; only price matters for the comparator, so shift and timestamp are
        // dummies.
        PriceGroupedOrderbookEntry searchKey = new PriceGroupedOrderbookEntry(this.orderbook, price, 0, this.getDirection(), 0L);
        Comparator<PriceGroupedOrderbookEntry> comparator = PriceGroupedOrderbookEntry.getDefaultComparator(this.getDirection());
        return Collections.binarySearch(this.entries, searchKey, comparator);
    }

    @Override
    protected void reloadOwnQuantities() {
        this.entries.forEach(PriceGroupedOrderbookEntry::resetOwnQuantity);
        for (OrderbookEntry rawEntry : this.rawEntries.getEntries()) {
            int index = this.find(rawEntry.getPrice());
            // Raw entries whose price level is missing are skipped rather than failing.
            if (index >= 0) {
                PriceGroupedOrderbookEntry entry = this.entries.get(index);
                entry.addOwnQuantity(rawEntry);
            }
        }
        this.updateDirtyEntries();
        this.updateBestEntry();
    }

    @Override
    protected void reloadTradability() {
        this.entries.forEach(PriceGroupedOrderbookEntry::resetTradability);
        this.rawEntries.getEntriesAsCollection().forEach(rawEntry -> {
            // Unlike reloadOwnQuantities, a missing level gives a negative index here and get
            // throws.
            PriceGroupedOrderbookEntry entry = this.getEntries().get(this.find(rawEntry.getPrice()));
            entry.addTradableQuantity(rawEntry);
        });
        this.entries.forEach(PriceGroupedOrderbookEntry::update);
        this.reloadAccumulatedTradable();
    }

    private void reloadAccumulatedTradable() {
        // Flag is true for a level only while every level from the best one down to it is fully
        // tradable.
        boolean accumulatedTradable = true;
        for (PriceGroupedOrderbookEntry entry : this.entries) {
            accumulatedTradable &= entry.getQuantity().equals(entry.getTradableQuantity());
            entry.setAccumulatedTradable(accumulatedTradable);
        }
    }

}
