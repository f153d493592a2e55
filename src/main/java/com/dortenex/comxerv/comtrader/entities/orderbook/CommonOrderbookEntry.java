package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/**
 * Base class for orderbook entries.
 *
 * Orderbook entries should not be mistaken with business (session) objects because this is only a tool meant for holding current data from orderbook.
 */
public abstract class CommonOrderbookEntry {

    /**
     * Final fields are fixed for the life of the entry, while the ObjectProperty fields can be
     * updated in place so bound views follow changes.
     */
    private final long addedTimestamp;
    private final ObjectProperty<LongDisplayValue> accQuantity;
    private final ObjectProperty<LongDisplayValue> price;
    private final ObjectProperty<LongDisplayValue> quantity;
    private final OrderType orderType;
    private final ObjectProperty<LongDisplayValue> vwap;
    //origin MD items fields
    private boolean containsOwnOrder;
    private boolean containsOwnUserOrder;
    private boolean containsBalOrder;

    /**
     * Starts false for every entry and is changed only through the package-private setter.
     */
    private boolean accumulatedTradable;

    private final Orderbook orderbook;
    private final Direction direction;

    protected CommonOrderbookEntry(
            long addedTimestamp,
            LongDisplayValue accQuantity,
            LongDisplayValue price,
            LongDisplayValue quantity,
            LongDisplayValue vwap,
            Orderbook orderbook,
            Direction direction,
            OrderType orderType,
            boolean containsOwnOrder,
            boolean containsOwnUserOrder,
            boolean containsBalOrder) {

        this.addedTimestamp = addedTimestamp;
        // Each value is wrapped in its own property, so later setters notify listeners of this
        // entry only.
        this.accQuantity = new SimpleObjectProperty<>(accQuantity);
        this.price = new SimpleObjectProperty<>(price);
        this.quantity = new SimpleObjectProperty<>(quantity);
        this.vwap = new SimpleObjectProperty<>(vwap);
        this.orderbook = orderbook;
        this.direction = direction;
        this.orderType = orderType;
        this.containsOwnOrder = containsOwnOrder;
        this.containsOwnUserOrder = containsOwnUserOrder;
        this.containsBalOrder = containsBalOrder;

        accumulatedTradable = false;
    }

    /**
     * Always != null
     */
    public Orderbook getOrderbook() {
        return orderbook;
    }

    /**
     * Always != null
     */
    public Direction getDirection() {
        return direction;
    }

    public long getAddedTimestamp() {
        return addedTimestamp;
    }

    /**
     * Always != null
     */
    public LongDisplayValue getAccQuantity() {
        return accQuantity.get();
    }

    public ObservableValue<LongDisplayValue> accQuantityProperty() {
        return accQuantity;
    }

    /**
     * Callers must not pass null here, since getAccQuantity is documented as never returning null.
     */
    void setAccQuantity(LongDisplayValue accQuantity) {
        this.accQuantity.set(accQuantity);
    }

    /**
     * Unlike quantity, price is not documented as non-null; EmptyOrderbookEntry passes a null
     * price.
     */
    public LongDisplayValue getPrice() {
        return price.get();
    }

    public ObservableValue<LongDisplayValue> priceProperty() {
        return price;
    }

    void setPrice(LongDisplayValue price) {
        this.price.set(price);
    }

    /**
     * Always != null
     */
    public LongDisplayValue getQuantity() {
        return quantity.get();
    }

    public ObservableValue<LongDisplayValue> quantityProperty() {
        return quantity;
    }

    /**
     * Writable access to the quantity property, e.g. for binding.
     */
    ObjectProperty<LongDisplayValue> quantityPropertyModifiable() {
        return quantity;
    }

    void setQuantity(LongDisplayValue quantity) {
        this.quantity.set(quantity);
    }

    /**
     * The part of the quantity that comes from firm orders, i.e. the quantity without the
     * indicative part.
     */
    public LongDisplayValue getFirmQuantity() {
        return getQuantity().subtract(getIndicativeQuantity().getDisplayValue());
    }

    /**
     * The part of the quantity that comes from indicative orders; zero unless this entry is an
     * indicative order. Aggregated entries override it with the sum of their indicative orders.
     */
    public LongDisplayValue getIndicativeQuantity() {
        return getOrderType() == OrderType.INDICATIVE ? getQuantity() : getQuantity().toZero();
    }


    /**
     * Always != null
     */
    public OrderType getOrderType() {
        return orderType;
    }

    /**
     * May be null for empty entries, which pass their null price in as vwap.
     */
    public LongDisplayValue getVwap() {
        return vwap.get();
    }

    public ObservableValue<LongDisplayValue> vwapProperty() {
        return vwap;
    }

    void setVwap(LongDisplayValue vwap) {
        this.vwap.set(vwap);
    }

    public boolean isContainsOwnOrder() {
        return containsOwnOrder;
    }

    void setContainsOwnOrder(boolean containsOwnOrder) {
        this.containsOwnOrder = containsOwnOrder;
    }

    public boolean isContainsOwnUserOrder() {
        return containsOwnUserOrder;
    }

    void setContainsOwnUserOrder(boolean containsOwnUserOrder) {
        this.containsOwnUserOrder = containsOwnUserOrder;
    }

    public boolean isContainsBalOrder() {
        return containsBalOrder;
    }

    void setContainsBalOrder(boolean containsBalOrder) {
        this.containsBalOrder = containsBalOrder;
    }

    public boolean isAccumulatedTradable() {
        return accumulatedTradable;
    }

    void setAccumulatedTradable(boolean accumulatedTradable) {
        this.accumulatedTradable = accumulatedTradable;
    }

    /**
     * If not overridden, entry is considered to be outright.
     * If overridden, value specified in particular entry is used.
     *
     * Please note that the result must be != null.
     */
    public OrderbookEntrySource getSource() {
        return OrderbookEntrySource.OUTRIGHT;
    }

    /**
     * Subclasses return zero rather than null when the entry cannot be traded.
     */
    public abstract LongDisplayValue getTradableQuantity();

    public abstract LongDisplayValue getOwnQuantity();

    public abstract ObservableValue<LongDisplayValue> ownQuantityProperty();
    
    public abstract OrderbookEntryType getType();

    @Override
    public String toString() {
        return "COE{" +
                "prc=" + price.get() +
                ", qty=" + getQuantity() +
                "}";
    }
}
