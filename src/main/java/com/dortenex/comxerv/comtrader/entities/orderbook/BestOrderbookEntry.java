/*
 * Holds the best entry of one orderbook side in JavaFX properties: its price, firm quantity, own
 * firm quantity, indicative quantity, own indicative quantity and source. Readers get plain values
 * or read-only ObservableValue views. The setters are package-private, and the source setter is
 * protected. setFirmQuantity and setOwnFirmQuantity write into the same quantity and ownQuantity
 * properties that the plain setters fill. Every property starts as null and stays null until its
 * setter runs, so readers must handle a null value or be given a default, as
 * EmptyComputedOrderbookEntries does.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

public class BestOrderbookEntry {

    private final ObjectProperty<LongDisplayValue> price = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> quantity = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> ownQuantity = new SimpleObjectProperty<>();
    /**
     * Kept apart from quantity: the firm setters never touch the indicative properties.
     */
    private final ObjectProperty<LongDisplayValue> indicativeQuantity = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> ownIndicativeQuantity = new SimpleObjectProperty<>();
    private final ObjectProperty<OrderbookEntrySource> source = new SimpleObjectProperty<>();

    public LongDisplayValue getPrice() {
        return price.get();
    }

    /**
     * Typed as ObservableValue so callers can listen but cannot write; writes go through the
     * package-private setter, which notifies these listeners.
     */
    public ObservableValue<LongDisplayValue> priceProperty() {
        return price;
    }

    void setPrice(LongDisplayValue price) {
        this.price.set(price);
    }

    public LongDisplayValue getQuantity() {
        return quantity.get();
    }

    public ObservableValue<LongDisplayValue> quantityProperty() {
        return quantity;
    }

    void setQuantity(LongDisplayValue quantity) {
        this.quantity.set(quantity);
    }

    public LongDisplayValue getOwnQuantity() {
        return ownQuantity.get();
    }

    public ObservableValue<LongDisplayValue> ownQuantityProperty() {
        return ownQuantity;
    }

    void setOwnQuantity(LongDisplayValue ownQuantity) {
        this.ownQuantity.set(ownQuantity);
    }

    /**
     * The quantity shown for the best entry is its firm quantity, so both setters fill the same
     * properties.
     */
    void setFirmQuantity(LongDisplayValue firmQuantity) {
        setQuantity(firmQuantity);
    }

    /**
     * Like setFirmQuantity, this shares a property: the own firm quantity is what getOwnQuantity
     * returns.
     */
    void setOwnFirmQuantity(LongDisplayValue ownFirmQuantity) {
        setOwnQuantity(ownFirmQuantity);
    }

    public LongDisplayValue getIndicativeQuantity() {
        return indicativeQuantity.get();
    }

    public ObservableValue<LongDisplayValue> indicativeQuantityProperty() {
        return indicativeQuantity;
    }

    void setIndicativeQuantity(LongDisplayValue indicativeQuantity) {
        this.indicativeQuantity.set(indicativeQuantity);
    }

    public LongDisplayValue getOwnIndicativeQuantity() {
        return ownIndicativeQuantity.get();
    }

    public ObservableValue<LongDisplayValue> ownIndicativeQuantityProperty() {
        return ownIndicativeQuantity;
    }

    void setOwnIndicativeQuantity(LongDisplayValue ownIndicativeQuantity) {
        this.ownIndicativeQuantity.set(ownIndicativeQuantity);
    }

    public OrderbookEntrySource getSource() {
        return source.get();
    }

    public ObservableValue<OrderbookEntrySource> sourceProperty() {
        return source;
    }

    protected void setSource(OrderbookEntrySource source) {
        this.source.set(source);
    }

    @Override
    public String toString() {
        // Only price, quantity and own quantity are printed; the indicative values and the source
        // are left out.
        return "BestEntry{" +
                "prc=" + getPrice() +
                ", qty=" + getQuantity() +
                ", ownQty=" + getOwnQuantity() +
                "}";
    }

    /**
     * Prints the same two properties as toString under firm labels, because setFirmQuantity and
     * setOwnFirmQuantity store into quantity and ownQuantity.
     */
    public String toLongString() {
        return "BestEntry{" +
                "prc=" + getPrice() +
                ", firmQty=" + getQuantity() +
                ", ownFirmQty=" + getOwnQuantity() +
                "}";
    }
}
