/*
 * Holds the entries of one side of a book, at most one per order id, and reports each addition and
 * removal to batch listeners. Callers open a batch with batchStarted, make their changes and close
 * it with batchFinished, so listeners can treat a group of changes as one. The side's direction
 * chooses the ordering used by getSortedEntries.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdatable;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListeners;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class OrderbookEntries implements BatchUpdatable<OrderbookEntry> {
    /**
     * Keyed by order id; the first entry added for an id stays until it is removed.
     */
    private final Map<Long, OrderbookEntry> entries;
    private final BatchUpdateListeners<OrderbookEntry> listeners;
    private final Direction direction;

    public OrderbookEntries(@Nonnull Direction direction) {
        this.direction = direction;
        this.entries = new HashMap<>();
        this.listeners = new BatchUpdateListeners<>();
    }

    /**
     * Copies the entry map but not the listeners, so listeners on the source are not told of
     * changes to the copy.
     */
    public OrderbookEntries(@Nonnull OrderbookEntries other) {
        this.direction = other.getDirection();
        this.entries = new HashMap<>(other.entries);
        this.listeners = new BatchUpdateListeners<>();
    }

    /**
     * A read-only live view of the map's values, unlike getEntries, which returns a snapshot copy.
     */
    public Collection<OrderbookEntry> getEntriesAsCollection() {
        return Collections.unmodifiableCollection(entries.values());
    }

    public Set<OrderbookEntry> getEntries() {
        return new HashSet<>(entries.values());
    }

    public SortedSet<OrderbookEntry> getSortedEntries() {
        // Entries that the direction's comparator ranks as equal count as one in a TreeSet, so
        // only one of them is kept.
        TreeSet<OrderbookEntry> result = new TreeSet<>(OrderbookEntry.getDefaultComparator(direction));
        result.addAll(entries.values());
        return result;
    }

    public Direction getDirection() {
        return direction;
    }

    public int size() {
        return entries.size();
    }

    @Override
    public void addListener(BatchUpdateListener<OrderbookEntry> listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(BatchUpdateListener<OrderbookEntry> listener) {
        listeners.removeListener(listener);
    }

    public void batchStarted() {
        listeners.batchStarted();
    }

    /**
     * Removes through the iterator so each entry is out of the map before its removal is reported.
     */
    void clear() {
        Iterator<Map.Entry<Long, OrderbookEntry>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            OrderbookEntry entry = iterator.next().getValue();
            iterator.remove();

            listeners.itemRemoved(entry);
        }
    }

    /**
     * Removes by the entry's order id, whatever its other fields; reports nothing when that id is
     * absent.
     */
    public void remove(OrderbookEntry entry) {
        OrderbookEntry removedEntry = entries.remove(entry.getOrderId());
        if (removedEntry != null) {
            listeners.itemRemoved(removedEntry);
        }
    }

    void addAll(Set<OrderbookEntry> entries) {
        entries.stream().forEach(this::add);
    }

    /**
     * Ignores an entry whose order id is already present, so replacing an entry needs remove
     * first.
     */
    public void add(OrderbookEntry entry) {
        if (!entries.containsKey(entry.getOrderId())) {
            entries.put(entry.getOrderId(), entry);
            listeners.itemAdded(entry);
        }
    }

    public void batchFinished() {
        listeners.batchFinished();
    }

    public OrderbookEntry getEntry(long orderId) {
        return entries.get(orderId);
    }
}
