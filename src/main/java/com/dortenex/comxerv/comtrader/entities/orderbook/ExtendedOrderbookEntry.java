/*
 * One order on one side of an orderbook. It is built from a raw OrderbookEntry, keeping its order
 * id, server time and remaining quantity plus a tradable flag, or from an implied order. Equality
 * and the hash code use only the order id, so a later state of the same order matches the earlier
 * one in sets and maps. The comparators sort buys by price descending and sells by price
 * ascending, with ties broken by server time and then by order id, which is what
 * createBinarySearchKey relies on. The own quantity is published through a binding that recomputes
 * only when invalidateOwnObservable is called.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ObservableBase;

import java.util.Comparator;

import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;

import javax.annotation.Nonnull;

public class ExtendedOrderbookEntry extends CommonOrderbookEntry {

    // PK (FK to orderbook is in parent class)
    private final Long orderId;

    // data fields
    private final long serverTimestamp; // needed for sorting
    /**
     * Observable and publicly settable. It only drives getTradable and getTradableQuantity;
     * isTradable does not read it.
     */
    private final BooleanProperty tradable;
    /**
     * Carries no value. Invalidating it makes the bindings handed out by ownQuantityProperty
     * recompute.
     */
    private final ObservableBase ownObservable;
    /**
     * The own quantity is taken from this rather than from the quantity.
     */
    private final LongDisplayValue remainingQuantity;

    public ExtendedOrderbookEntry(
            OrderbookEntry rawEntry,
            long addedTimestamp,
            Orderbook orderbook,
            Direction direction,
            boolean isOwnOrder,
            boolean isOwnUserOrder,
            boolean isTradable) {

        // The accumulated quantity and vwap start at ZERO. The balance flag is set exactly when
        // the raw order type is BALANCE.
        super(
            addedTimestamp,
            LongDisplayValue.ZERO,
            rawEntry.getPrice(),
            rawEntry.getQuantity(),
            LongDisplayValue.ZERO,
            orderbook,
            direction,
            rawEntry.getOrderType(),
            isOwnOrder,
            isOwnUserOrder,
            rawEntry.getOrderType() == OrderType.BALANCE);

        this.serverTimestamp = rawEntry.getTime().getMillis();

        this.orderId = rawEntry.getOrderId();

        this.tradable = new SimpleBooleanProperty(isTradable);

        this.remainingQuantity = rawEntry.getRemainingQuantity();

        this.ownObservable = new ObservableBase();
    }

    /**
     * Entry for an implied order: the orderbook and direction come from the right side of its
     * combination, and an implied order is never an own order.
     */
    protected ExtendedOrderbookEntry(ImpliedOrderbookEntry impliedOrderbookEntry) {
        // The implied order's own time becomes the added timestamp, and the entry starts as
        // tradable.
        this(impliedOrderbookEntry, impliedOrderbookEntry.getTime().getMillis(), impliedOrderbookEntry.getOrderbook(),
                impliedOrderbookEntry.getCombination().getRightSide().getDirection(), false, false, true);
    }

    protected static ExtendedOrderbookEntry createBinarySearchKey(
            OrderbookEntry rawEntry,
            Orderbook orderbook,
            Direction direction) {

        // The comparators read only price, server time and order id, so the zero timestamp and
        // false flags do not change where the key falls.
        return new ExtendedOrderbookEntry(rawEntry, 0, orderbook, direction, false, false, false);
    }

    /**
     * Always != null
     */
    public Long getOrderId() {
        return orderId;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public boolean getTradable() {
        return tradable.get();
    }

    public BooleanProperty tradableProperty() {
        return tradable;
    }

    public void setTradable(boolean tradable) {
        this.tradable.set(tradable);
    }

    @Override
    public LongDisplayValue getTradableQuantity() {
        // A non-tradable entry reports a zero with the quantity's own scale; for example, a
        // quantity of 5 that is not tradable gives 0.
        return getTradable() ? getQuantity() : getQuantity().toZero();
    }

    @Override
    public LongDisplayValue getOwnQuantity() {
        // Uses the remaining quantity, not the quantity, and only when the entry holds an own
        // order. For example, remaining 3 gives 3 if own and 0 if not.
        return isContainsOwnOrder() ? remainingQuantity : remainingQuantity.toZero();
    }

    @Override
    public ObservableValue<LongDisplayValue> ownQuantityProperty() {
        // A new binding on each call. It reads getOwnQuantity again only after ownObservable is
        // invalidated, so a change to the own-order flag stays invisible to listeners until
        // invalidateOwnObservable runs.
        return DependentBinding.get(this::getOwnQuantity, new Observable[]{ownObservable});
    }

    /**
     * Remaining quantity of the raw entry; may differ from {@link #getQuantity()}.
     */
    public LongDisplayValue getRemainingQuantity() {
        return remainingQuantity;
    }

    @Override
    public OrderbookEntryType getType() {
        return OrderbookEntryType.NOT_AGGREGATED;
    }

    /**
     * Call this after changing containsOwnOrder; setContainsOwnOrder does not do it.
     */
    protected void invalidateOwnObservable() {
        ownObservable.invalidate();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtendedOrderbookEntry that = (ExtendedOrderbookEntry) o;
        // Only the order id decides equality; a changed price or quantity on the same order still
        // compares equal.
        if (!getOrderId().equals(that.getOrderId())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return getOrderId().hashCode();
    }

    /**
     * False here; entries of backend implied orders, which consist of backend indicative orders
     * only, override it.
     */
    public Boolean isContainsOnlyBackendIndicativeOrders() {
        return false;
    }

    /**
     * Returns true whatever the tradable property holds; getTradable is the method that reads the
     * property.
     */
    public boolean isTradable() {
        return true;
    }

    @Override
    public String toString() {
        return "EOE{" +
                "prc=" + getPrice() +
                ", qty=" + getQuantity() +
                ", ordId=" + getOrderId() +
                "}";
    }

    public String toLongString() {
        return "EOE{" +
                "prc=" + getPrice() +
                ", qty=" + getQuantity() +
                ", firmQty=" + getFirmQuantity() +
                ", accQty=" + getAccQuantity() +
                ", vwap=" + getVwap() +
                ", ownOrdr=" + isContainsOwnOrder() +
                ", ownUsrOrdr=" + isContainsOwnUserOrder() +
                ", balOrdr=" + isContainsBalOrder() +
                "}";
    }

    public static class PriceAscServerTimeAscComparator implements Comparator<ExtendedOrderbookEntry> {

        @Override
        public int compare(ExtendedOrderbookEntry o1, ExtendedOrderbookEntry o2) {
            // Lower price first, so among sells the cheapest comes first.
            int priceComparison = o1.getPrice().compareTo(o2.getPrice());

            return priceComparison == 0 ? compareTime(o1, o2) : priceComparison;
        }
    }

    public static class PriceDescTimeAscComparator implements Comparator<ExtendedOrderbookEntry> {

        @Override
        public int compare(ExtendedOrderbookEntry o1, ExtendedOrderbookEntry o2) {
            // The operands are swapped to reverse the order, so among buys the highest price comes
            // first.
            int priceComparison = o2.getPrice().compareTo(o1.getPrice());

            return priceComparison == 0 ? compareTime(o1, o2) : priceComparison;
        }
    }

    /**
     * At equal price the earlier server time wins, then the lower order id. For example, ids 7 and
     * 9 with the same time put 7 first, so only entries with the same order id compare as 0.
     */
    private static int compareTime(ExtendedOrderbookEntry o1, ExtendedOrderbookEntry o2) {

        int timestampComparison = Long.compare(o1.getServerTimestamp(), o2.getServerTimestamp());

        return timestampComparison == 0 ? Long.compare(o1.getOrderId(), o2.getOrderId()) : timestampComparison;
    }

    public static Comparator<ExtendedOrderbookEntry> getDefaultComparator(@Nonnull Direction direction) {
        // BUY gets descending prices and any other direction gets ascending. For example, buys at
        // 101 and 100 list 101 first, while sells at 100 and 101 list 100 first.
        return Direction.BUY.equals(direction) ? new PriceDescTimeAscComparator() : new PriceAscServerTimeAscComparator();
    }
}
