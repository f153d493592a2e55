/*
 * Adds to the wrapper buy and sell entry lists derived from the current book. Both lists are bound
 * with DependentBinding to the entry type, a reload trigger and the orderbook property, so a
 * change to any of the three recomputes them through computeBuys and computeSells. The AGGREGATED
 * type selects the book's grouped entries and any other type selects the extended ones; with no
 * book both lists are null.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ObservableBase;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class OrderbookValueWrapperWithEntries extends OrderbookValueWrapper {
    /**
     * Bound in the constructor, so the list is exposed only as a read-only property; a bound
     * JavaFX property cannot be set directly.
     */
    private final ObjectProperty<ComputedOrderbookEntries> buys = new SimpleObjectProperty<>();
    private final ObjectProperty<ComputedOrderbookEntries> sells = new SimpleObjectProperty<>();
    private final ObjectProperty<OrderbookEntryType> type = new SimpleObjectProperty<>(OrderbookEntryType.AGGREGATED);

    /**
     * Carries no value; invalidating it is the only way to make both bindings recompute while the
     * same book stays in place.
     */
    private final ObservableBase reloadEntriesObservable = new ObservableBase();

    public OrderbookValueWrapperWithEntries(ContractAdditionOrigin origin,
            Consumer<Orderbook> contractBecameInactive, BiConsumer<Orderbook,Boolean> compaundContractStatus,
            Consumer<OrderbookValueWrapper> orderbookChanged) {
        super(origin, contractBecameInactive, compaundContractStatus, orderbookChanged);

        buys.bind(DependentBinding.get(this::computeBuys,
                new Observable[]{type, reloadEntriesObservable, orderbookProperty()}));
        sells.bind(DependentBinding.get(this::computeSells,
                new Observable[]{type, reloadEntriesObservable, orderbookProperty()}));
    }

    private ComputedOrderbookEntries computeBuys() {
        if (getOrderbook() != null) {
            return type.get() == OrderbookEntryType.AGGREGATED
                    ? getOrderbook().getGroupedBuys()
                    : getOrderbook().getExtendedBuys();
        } else {
            return null;
        }
    }

    private ComputedOrderbookEntries computeSells() {
        if (getOrderbook() != null) {
            return type.get() == OrderbookEntryType.AGGREGATED
                    ? getOrderbook().getGroupedSells()
                    : getOrderbook().getExtendedSells();
        } else {
            return null;
        }
    }

    public ComputedOrderbookEntries getBuys() {
        return buys.get();
    }

    public ReadOnlyObjectProperty<ComputedOrderbookEntries> buysProperty() {
        return buys;
    }

    public ComputedOrderbookEntries getSells() {
        return sells.get();
    }

    public ReadOnlyObjectProperty<ComputedOrderbookEntries> sellsProperty() {
        return sells;
    }

    public OrderbookEntryType getType() {
        return type.get();
    }

    public ObjectProperty<OrderbookEntryType> typeProperty() {
        return type;
    }

    public void setType(OrderbookEntryType type) {
        this.type.set(type);
    }

    /**
     * The orderbook property fires only when the book instance is replaced, so this call forces a
     * recompute of both sides for the current book.
     */
    public void reloadEntries() {
        reloadEntriesObservable.invalidate();
    }
}
