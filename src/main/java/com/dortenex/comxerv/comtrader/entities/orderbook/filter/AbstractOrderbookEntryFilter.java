/*
 * Builds boolean predicates over order-book entries that can be chained with and(). Each and()
 * call wraps the receiver and its argument in a private conjunction node, so a chain like
 * a.and(b).and(c) forms a left-nested tree that is evaluated depth-first. Two shared constant
 * filters accept or reject every entry. acceptsAll() reports whether an entire tree accepts
 * everything, so callers can skip per-entry checks.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.filter;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryFilter;

public abstract class AbstractOrderbookEntryFilter implements OrderbookEntryFilter {

    public static final AbstractOrderbookEntryFilter TRUE_FILTER = new ConstantFilter(true);
    public static final AbstractOrderbookEntryFilter FALSE_FILTER = new ConstantFilter(false);

    @Override
    public OrderbookEntryFilter and(OrderbookEntryFilter filter) {
        // Creates a new node on every call; neither operand is checked for null, and the argument
        // is only used when the result is evaluated.
        return new AndOrderbookEntryFilter(this, filter);
    }

    private static final class AndOrderbookEntryFilter extends AbstractOrderbookEntryFilter implements OrderbookEntryFilter {

        private final OrderbookEntryFilter filter1;
        private final OrderbookEntryFilter filter2;

        private AndOrderbookEntryFilter(OrderbookEntryFilter filter1, OrderbookEntryFilter filter2) {
            this.filter1 = filter1;
            this.filter2 = filter2;
        }

        @Override
        public boolean accepts(Orderbook orderbook, OrderbookEntry entry) {
            // filter2 is only consulted when filter1 accepts the entry.
            return filter1.accepts(orderbook, entry) && filter2.accepts(orderbook, entry);
        }

        @Override
        public boolean acceptsAll() {
            return filter1.acceptsAll() && filter2.acceptsAll();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AndOrderbookEntryFilter that = (AndOrderbookEntryFilter) o;

            // Order-sensitive: a.and(b) does not equal b.and(a), even though the summed hashCode
            // below gives both the same hash.
            if (!filter1.equals(that.filter1)) return false;
            if (!filter2.equals(that.filter2)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return filter1.hashCode() + filter2.hashCode();
        }

        @Override
        public String toString() {
            // Nested conjunctions print as one flat comma-separated list, because an inner node
            // adds no brackets.
            return filter1 + "," + filter2;
        }

    }

    private static final class ConstantFilter extends AbstractOrderbookEntryFilter {

        private final boolean value;

        private ConstantFilter(boolean value) {
            this.value = value;
        }

        @Override
        public boolean accepts(Orderbook orderbook, OrderbookEntry entry) {
            return this.value;
        }

        @Override
        public boolean acceptsAll() {
            return this.value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ConstantFilter filter = (ConstantFilter) o;

            if (this.value != filter.value) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.value ? 1 : 0;
        }

    }
}
