/*
 * One price level on one side of an orderbook, built by summing every raw entry at that price. add
 * and remove change batched totals for all, tradable, own, indicative and own indicative quantity,
 * plus counters of own-user and balance entries. These changes stay pending until update() flushes
 * them and sets the level's contains-own, own-user and balance flags. Levels are ordered by price
 * with buys descending and sells ascending, so index 0 of a sorted side is the best price.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import java.util.Comparator;

import javafx.beans.value.ObservableValue;

import javax.annotation.Nonnull;

public class PriceGroupedOrderbookEntry extends CommonOrderbookEntry implements Comparable<PriceGroupedOrderbookEntry> {

    private final BatchedCumulativeQuantity tradableQuantity;
    private final BatchedCumulativeQuantity quantity;
    private final BatchedCumulativeQuantity ownQuantity;
    private final BatchedCumulativeQuantity indicativeQuantity;
    private final BatchedCumulativeQuantity ownIndicativeQuantity;
    private final BatchedCounter ownUserEntryCount;
    private final BatchedCounter balEntryCount;

    public PriceGroupedOrderbookEntry(
        Orderbook orderbook,
        LongDisplayValue price,
        int quantityShift,
        Direction direction,
        long addedTimestamp) {

        // A new level starts with zero quantities at the given quantity shift, a zeroed value at
        // the price's own shift, and order type REGULAR. Its real amounts arrive only through
        // add().
        super(
            addedTimestamp,
            LongDisplayValue.toZero(quantityShift),
            price,
            LongDisplayValue.toZero(quantityShift),
            price.toZero(),
            orderbook,
            direction,
            OrderType.REGULAR,
            false,
            false,
            false
        );

        this.tradableQuantity = new BatchedCumulativeQuantity(quantityShift);
        // Only the total is given the base class's modifiable quantity property. The other
        // accumulators are read back through their own targetQuantityProperty() in the getters
        // below.
        this.quantity = new BatchedCumulativeQuantity(quantityShift, quantityPropertyModifiable());
        this.ownQuantity = new BatchedCumulativeQuantity(quantityShift);
        // The indicative parts are kept apart; the total quantity includes them.
        this.indicativeQuantity = new BatchedCumulativeQuantity(quantityShift);
        this.ownIndicativeQuantity = new BatchedCumulativeQuantity(quantityShift);

        // Each counter receives the setter of the flag it drives. update() flushes both counters
        // after the quantities.
        this.ownUserEntryCount = new BatchedCounter(this::setContainsOwnUserOrder);
        this.balEntryCount = new BatchedCounter(this::setContainsBalOrder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PriceGroupedOrderbookEntry that = (PriceGroupedOrderbookEntry) o;

        // Identity is the orderbook plus the price only. Quantities, direction and timestamp are
        // ignored, so a buy level and a sell level at the same price in one orderbook are equal.
        if (getOrderbook() != null ? !getOrderbook().equals(that.getOrderbook()) : that.getOrderbook() != null)
            return false;
        if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getPrice() != null ? getPrice().hashCode() : 0;
        result = 31 * result + (getOrderbook() != null ? getOrderbook().hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(PriceGroupedOrderbookEntry o) {
        // Negating for buys puts higher prices first. For example, buy levels at 50 and 49 give 1
        // * -1 = -1, so 50 sorts ahead, matching getDefaultComparator.
        return getPrice().compareTo(o.getPrice()) * (getDirection().isBuy() ? -1 : 1);
    }

    void resetTradability() {
        this.tradableQuantity.reset();
    }

    /**
     * Adds the raw entry's full quantity, not its remaining quantity. The caller decides which raw
     * entries count as tradable.
     */
    void addTradableQuantity(OrderbookEntry entry) {
        this.tradableQuantity.add(entry.getQuantity());
    }

    void removeTradableQuantity(OrderbookEntry entry) {
        this.tradableQuantity.remove(entry.getQuantity());
    }

    /**
     * Every raw entry counts toward the total, including indicative ones, which are also tallied
     * separately. addOwnQuantity classifies the entry and records its flags.
     */
    void add(OrderbookEntry entry) {
        this.quantity.add(entry.getQuantity());
        this.addOwnQuantity(entry);
        if (entry.getOrderType() == OrderType.BALANCE) {
            this.balEntryCount.add();
        }
        if (entry.getOrderType() == OrderType.INDICATIVE) {
            this.indicativeQuantity.add(entry.getQuantity());
        }
    }

    void resetOwnQuantity() {
        this.ownQuantity.reset();
        this.ownIndicativeQuantity.reset();
        this.ownUserEntryCount.reset();
    }

    /**
     * An own-user order always counts as an own order. The flags are written back onto the raw
     * entry so that remove() later subtracts the same amounts, even if the lookup's answer has
     * changed meanwhile.
     */
    void addOwnQuantity(OrderbookEntry entry) {
        Long orderId = entry.getOrderId();
        OrderbookEntryLookup orderbookEntryLookup = getOrderbook().getOrderbookEntryLookup();
        boolean isRemote = getOrderbook().getContract().isRemote();

        boolean ownUserOrder = orderbookEntryLookup.isOwnUserOrder(orderId, isRemote);
        boolean ownOrder = ownUserOrder || orderbookEntryLookup.isOwnOrder(orderId, isRemote);

        entry.setOwnOrder(ownOrder);
        entry.setOwnUserOrder(ownUserOrder);

        if (ownOrder) {
            // Own amounts use the remaining quantity, while the total in add() uses the entry's
            // quantity.
            this.ownQuantity.add(entry.getRemainingQuantity());
            if (entry.getOrderType() == OrderType.INDICATIVE) {
                this.ownIndicativeQuantity.add(entry.getRemainingQuantity());
            }
        }
        if (ownUserOrder) {
            this.ownUserEntryCount.add();
        }
    }

    /**
     * Mirrors add() using the flags stored on the raw entry. Own amounts are subtracted by
     * remaining quantity, so they only cancel out when that quantity is unchanged between add and
     * remove.
     */
    void remove(OrderbookEntry entry) {
        this.quantity.remove(entry.getQuantity());
        if (entry.isOwnOrder()) {
            this.ownQuantity.remove(entry.getRemainingQuantity());
        }
        if (entry.isOwnUserOrder()) {
            this.ownUserEntryCount.remove();
        }
        if (entry.getOrderType() == OrderType.BALANCE) {
            this.balEntryCount.remove();
        }
        if (entry.getOrderType() == OrderType.INDICATIVE) {
            this.indicativeQuantity.remove(entry.getQuantity());
            if (entry.isOwnOrder()) {
                this.ownIndicativeQuantity.remove(entry.getRemainingQuantity());
            }
        }
    }

    /**
     * Flushes every pending change to the observable values. containsOwnOrder is derived from the
     * own quantity after it has been flushed. OutrightPriceGroupedOrderbookEntries calls this once
     * per batch rather than on each add or remove.
     */
    void update() {
        this.quantity.flush();
        this.ownQuantity.flush();
        this.indicativeQuantity.flush();
        this.ownIndicativeQuantity.flush();
        this.tradableQuantity.flush();
        this.setContainsOwnOrder(!this.ownQuantity.isEmpty());
        this.ownUserEntryCount.flush();
        this.balEntryCount.flush();
    }

    boolean isEmpty() {
        // Only the total quantity decides emptiness. When this is true after a removal, the owning
        // side reports the level's index as a non-negative number.
        return this.quantity.isEmpty();
    }

    public static Comparator<PriceGroupedOrderbookEntry> getPriceGroupedEntryPriceAscComparator() {
        return Comparator.comparing(PriceGroupedOrderbookEntry::getPrice);
    }

    public static Comparator<PriceGroupedOrderbookEntry> getPriceGroupedEntryPriceDescComparator() {
        return (o1, o2) -> o2.getPrice().compareTo(o1.getPrice());
    }

    public static Comparator<PriceGroupedOrderbookEntry> getDefaultComparator(@Nonnull Direction direction) {
        // Any direction other than BUY, null included, gets the ascending order, although the
        // parameter is marked non-null.
        return Direction.BUY.equals(direction) ? getPriceGroupedEntryPriceDescComparator() : getPriceGroupedEntryPriceAscComparator();
    }

    @Override public String toString() {
        return "PGE{" + "prc=" + getPrice() + ", qty=" + getQuantity() + '}';
    }

    public String toLongString() {
        return "PGE{" + "prc=" + getPrice() + ", qty=" + getQuantity() + ", firmQty=" + getFirmAndImpliedQuantity() + ", ownFirmQty=" + getOwnFirmQuantity() + ", accQty=" + getAccQuantity() + ", vwap=" + getVwap() + ", ownOrdr=" + isContainsOwnOrder() +  ", ownUsrOrdr=" + isContainsOwnUserOrder() +  ", balOrdr=" + isContainsBalOrder() + '}';
    }

    @Override
    public LongDisplayValue getOwnQuantity() {
        return ownQuantity.targetQuantityProperty().get();
    }

    @Override
    public ObservableValue<LongDisplayValue> ownQuantityProperty() {
        return ownQuantity.targetQuantityProperty();
    }

    @Override
    public LongDisplayValue getTradableQuantity() {
        return tradableQuantity.targetQuantityProperty().get();
    }

    /**
     * Only for implied levels, which are not built from raw entries: the implied quantity is firm
     * and becomes the level's quantity.
     */
    void setFirmQuantity(LongDisplayValue firmQuantity) {
        setQuantity(firmQuantity);
    }

    /**
     * The firm quantity of an outright level, or the quantity of an implied level.
     */
    public LongDisplayValue getFirmAndImpliedQuantity() {
        return getFirmQuantity();
    }

    public LongDisplayValue getOwnFirmQuantity() {
        // Own quantity minus its indicative part. For example, own 5.0 of which 2.0 is indicative
        // gives 3.0.
        return getOwnQuantity().subtract(getOwnIndicativeQuantity().getDisplayValue());
    }

    @Override
    public LongDisplayValue getIndicativeQuantity() {
        return indicativeQuantity.targetQuantityProperty().get();
    }

    public LongDisplayValue getOwnIndicativeQuantity() {
        return ownIndicativeQuantity.targetQuantityProperty().get();
    }

    @Override
    public OrderbookEntryType getType() {
        return OrderbookEntryType.AGGREGATED;
    }
}
