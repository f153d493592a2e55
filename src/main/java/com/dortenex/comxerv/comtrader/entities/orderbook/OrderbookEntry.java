/*
 * Represents one order in an order book: immutable order data plus two mutable ownership flags,
 * created either through the protected constructor or through the fluent Builder. Identity is the
 * order id alone, so two entries with the same id are equal whatever their price or quantity. The
 * nested comparators and getDefaultComparator define the order of each book side: buys by
 * descending price, sells by ascending price, with ties broken by earlier time and then by lower
 * order id.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import java.util.Comparator;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;

public class OrderbookEntry {
    private final Long orderId;
    private final LongDisplayValue price;
    private final LongDisplayValue quantity;
    private final DateTime time;
    private final OrderType orderType;
    private final OrderbookEntrySource source;
    /**
     * Equals quantity when created through the protected constructor; through the Builder it is
     * whatever withRemainingQuantity set, and null if that was never called.
     */
    private final LongDisplayValue remainingQuantity;
    private final ExecutionRestriction executionRestriction;
    private final long localTimestamp;

    /**
     * Volatile so that a write from one thread is seen by readers on other threads; these two
     * flags are the only fields that change after construction.
     */
    private volatile boolean ownOrder;
    private volatile boolean ownUserOrder;

    /**
     * Stores time exactly as given, so unlike Builder.build a null time stays null here, while
     * compareTime dereferences it.
     */
    protected OrderbookEntry(Long orderId,
            LongDisplayValue price,
            LongDisplayValue quantity,
            DateTime time,
            OrderType orderType,
            OrderbookEntrySource source,
            ExecutionRestriction executionRestriction,
            long localTimestamp) {
        this.orderId = orderId;
        this.price = price;
        this.quantity = quantity;
        this.time = time;
        this.orderType = orderType;
        this.source = source;
        this.executionRestriction = executionRestriction;
        this.remainingQuantity = quantity;
        this.localTimestamp = localTimestamp;
    }

    private OrderbookEntry(Builder builder) {
        orderId = builder.orderId;
        price = builder.price;
        quantity = builder.quantity;
        time = builder.time;
        orderType = builder.orderType;
        source = builder.source;
        remainingQuantity = builder.remainingQuantity;
        executionRestriction = builder.executionRestriction;
        localTimestamp = builder.localTimesamp;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Long getOrderId() {
        return orderId;
    }

    public LongDisplayValue getPrice() {
        return price;
    }

    public LongDisplayValue getQuantity() {
        return quantity;
    }

    public DateTime getTime() {
        return time;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public ExecutionRestriction getExecutionRestriction() {
        return executionRestriction;
    }

    public long getLocalTimestamp() {
        return localTimestamp;
    }

    public boolean isOwnOrder() {
        return ownOrder;
    }

    public void setOwnOrder(boolean ownOrder) {
        this.ownOrder = ownOrder;
    }

    public boolean isOwnUserOrder() {
        return ownUserOrder;
    }

    public void setOwnUserOrder(boolean ownUserOrder) {
        this.ownUserOrder = ownUserOrder;
    }
    
    /**
     * Compares orderId only, so it must be non-null; both equals and hashCode dereference it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderbookEntry)) return false;

        OrderbookEntry that = (OrderbookEntry) o;

        if (!orderId.equals(that.orderId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return orderId.hashCode();
    }
    
    /**
     * Sorts the cheapest price first: prices 12 and 10 give 10 before 12, and at equal price
     * compareTime puts the earlier time first.
     */
    public static class OrderbookEntryPriceAscTimeAscComparator implements Comparator<OrderbookEntry> {

        @Override
        public int compare(OrderbookEntry o1, OrderbookEntry o2) {
            int priceComparison = o1.getPrice().compareTo(o2.getPrice());
            return priceComparison == 0 ?
                    compareTime(o1, o2)
                    : priceComparison;
        }
    }
    
    /**
     * The arguments to the price comparison are swapped, so higher prices come first (12 before
     * 10), while the time tie-break still puts the oldest entry first.
     */
    public static class OrderbookEntryPriceDescTimeAscComparator implements Comparator<OrderbookEntry> {
        @Override
        public int compare(OrderbookEntry o1, OrderbookEntry o2) {
            int priceComparison = o2.getPrice().compareTo(o1.getPrice());
            return priceComparison == 0 ?
                    compareTime(o1, o2)
                    : priceComparison;
        }
    }
    
    /**
     * The final tie-break uses Long.compare on the unboxed ids, so two entries at the same price
     * and time are ordered by lower id first and distinct orders never compare as equal.
     */
    private static int compareTime(OrderbookEntry o1, OrderbookEntry o2) {
        int timestampComparison = o1.time.compareTo(o2.time);
        return timestampComparison == 0 ? 
                Long.compare(o1.getOrderId(), o2.getOrderId())
                : timestampComparison;
    }
    
    /**
     * BUY gets the descending comparator, so the highest bid comes first; every other direction
     * gets the ascending comparator, so the lowest price comes first.
     */
    public static Comparator<OrderbookEntry> getDefaultComparator(@Nonnull Direction direction) {
        return Direction.BUY.equals(direction) ? 
                    new OrderbookEntryPriceDescTimeAscComparator() 
                :   new OrderbookEntryPriceAscTimeAscComparator();
    }

    @Override
    public String toString() {
        return "Entry{" +
                "id='" + orderId + '\'' +
                ", prc=" + price +
                ", qty=" + quantity +
                ", time=" + time +
                ", type=" + orderType +
                '}';
    }
    
    public boolean isTradable() {
        return true;
    }

    public OrderbookEntrySource getSource() {
        return source;
    }
    
    public LongDisplayValue getRemainingQuantity() {
        return remainingQuantity; 
    }

    /**
     * Defaults are REGULAR type, OUTRIGHT source, NONE restriction and local timestamp 0; orderId,
     * price, quantity and remainingQuantity stay null unless set.
     */
    public static final class Builder {
        private Long orderId;
        private LongDisplayValue price;
        private LongDisplayValue quantity;
        private DateTime time;
        private OrderType orderType = OrderType.REGULAR;
        private OrderbookEntrySource source = OrderbookEntrySource.OUTRIGHT;
        private LongDisplayValue remainingQuantity;
        private ExecutionRestriction executionRestriction = ExecutionRestriction.NONE;
        private long localTimesamp = 0;

        private Builder() {
        }

        public Builder withOrderId(Long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder withPrice(LongDisplayValue price) {
            this.price = price;
            return this;
        }

        public Builder withQuantity(LongDisplayValue quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder withTime(DateTime time) {
            this.time = time;
            return this;
        }

        public Builder withOrderType(OrderType orderType) {
            this.orderType = orderType;
            return this;
        }
        
        public Builder withSource(OrderbookEntrySource source) {
            this.source = source;
            return this;
        }

        public Builder withRemainingQuantity(LongDisplayValue remainingQuantity) {
            this.remainingQuantity = remainingQuantity;
            return this;
        }
        
        public Builder withExecutionRestriction(ExecutionRestriction executionRestriction) {
            this.executionRestriction = executionRestriction;
            return this;
        }
        
        public Builder withLocalTimestamp(long localTimestamp) {
            this.localTimesamp = localTimestamp;
            return this;
        }

        /**
         * Replaces a missing time with the current time, so entries built here always have a time
         * for compareTime; this writes into the builder, so a second build reuses that same time.
         */
        public OrderbookEntry build() {
            time = time == null ? DateTime.now() : time;
            return new OrderbookEntry(this);
        }
    }
}
