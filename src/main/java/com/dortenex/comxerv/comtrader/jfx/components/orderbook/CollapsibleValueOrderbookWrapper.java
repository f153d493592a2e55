/*
 * Wraps one orderbook for a pane that can be shown collapsed or expanded, adding a collapsed flag,
 * a shared row limit, a needsMore flag and the own-volume statistics of the current orderbook. The
 * buys and sells properties of the base wrapper are watched. Whenever either entries object is
 * replaced, the batch listener moves to the new object and needsMore is recomputed, and each
 * finished batch on those entries recomputes it again. Removal and update requests go to the given
 * OrderbookRemovalCallback, which is also exposed read-only.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.ComputedOrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapperWithEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.service.statistic.OwnVolumeStatistics;
import com.dortenex.comxerv.comtrader.service.statistic.OwnVolumeStatisticsService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.function.Consumer;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/**
 * Orderbook wrapper to be used with orderbook panes supporting a collapsed mode
 */
public class CollapsibleValueOrderbookWrapper extends OrderbookValueWrapperWithEntries {
    private final BooleanProperty collapsed;
    private final ObservableValue<Integer> rowLimit;
    /**
     * Written only by entriesChanged from the sizes of the buy and sell entries, so it always
     * reflects the last computed state of those entries.
     */
    private final BooleanProperty needsMore; // just a cache, the source of truth is the orderbook entries
    private final BatchUpdateListener entriesUpdateListener;
    /**
     * The strong listener stays reachable through its field for the wrapper's lifetime; only this
     * wrapping instance is ever added to or removed from the entries objects.
     */
    private final BatchUpdateListener weakEntriesUpdateListener;
    private final ReadOnlyObjectProperty<OrderbookRemovalCallback> orderbookRemovalCallback;
    private final ObjectProperty<OwnVolumeStatistics> ownVolumeStatistics;

    public CollapsibleValueOrderbookWrapper(final Orderbook orderbook, final OrderbookRemovalCallback orderbookRemovalCallback, final ContractAdditionOrigin origin, final ObservableValue<Integer> rowLimit, final boolean collapsed, final OwnVolumeStatisticsService ownVolumeStatisticsService, final Consumer<OrderbookValueWrapper> orderbookChanged) {
        super(origin, orderbookRemovalCallback::removeOrHideOrderbook, orderbookRemovalCallback::updatedItem, orderbookChanged);
        this.orderbookRemovalCallback = new ReadOnlyObjectWrapper<>(orderbookRemovalCallback).getReadOnlyProperty();
        this.rowLimit = rowLimit;
        this.collapsed = new SimpleBooleanProperty(collapsed);
        this.needsMore = new SimpleBooleanProperty(false);
        this.entriesUpdateListener = BatchUpdateAdapter.batchFinishedListener(this::entriesChanged);
        this.weakEntriesUpdateListener = new WeakBatchUpdateListener<>(entriesUpdateListener);
        // TODO: Use custom Binding to get rid of this
        this.buysProperty().addListener(this::entriesValueChanged);
        this.sellsProperty().addListener(this::entriesValueChanged);
        setOrderbook(orderbook);
        this.ownVolumeStatistics = new SimpleObjectProperty<>();
        // Bound rather than set: the value comes from ownVolumeStatisticsService.forOrderbook
        // applied via the orderbook property, and callers only get a read-only view of it.
        ownVolumeStatistics.bind(DependentBinding.get(ownVolumeStatisticsService::forOrderbook, orderbookProperty()));
        // Added after setOrderbook, so the initial orderbook is not reported here; each later
        // invalidation of the orderbook property calls updatedItem with the current orderbook and
        // false.
        this.orderbookProperty().addListener(listener -> orderbookRemovalCallback.updatedItem(getOrderbook(), false));
    }

    /**
     * Moves the batch listener from the old entries object to the new one, so a replaced object no
     * longer updates this wrapper, then recomputes at once because the new object may differ in
     * size before any batch finishes.
     */
    private void entriesValueChanged(final ObservableValue<? extends ComputedOrderbookEntries> observable, final ComputedOrderbookEntries oldValue, final ComputedOrderbookEntries newValue) {
        if (oldValue != null) {
            oldValue.removeListener(weakEntriesUpdateListener);
        }
        if (newValue != null) {
            newValue.addListener(weakEntriesUpdateListener);
        }
        entriesChanged();
    }

    private void entriesChanged() {
        // True only if both sides are non-null and at least one has more than one entry: buys 1
        // and sells 2 gives true, 1 and 1 gives false, and a null side gives false.
        needsMore.setValue(getBuys() != null && getSells() != null && (getBuys().size() > 1 || getSells().size() > 1));
    }

    public boolean isNeedsMore() {
        return needsMore.get();
    }

    public ReadOnlyBooleanProperty needsMoreProperty() {
        return needsMore;
    }

    public boolean isCollapsed() {
        return collapsed.get();
    }

    public BooleanProperty collapsedProperty() {
        return collapsed;
    }

    public void setCollapsed(final boolean collapsed) {
        this.collapsed.set(collapsed);
    }

    public void toggle() {
        setCollapsed(!isCollapsed());
    }

    public ObservableValue<Integer> rowLimitProperty() {
        return rowLimit;
    }

    public OrderbookRemovalCallback getOrderbookRemovalCallback() {
        return orderbookRemovalCallback.get();
    }

    public ReadOnlyObjectProperty<OrderbookRemovalCallback> orderbookRemovalCallbackProperty() {
        return orderbookRemovalCallback;
    }

    public OwnVolumeStatistics getOwnVolumeStatistics() {
        return ownVolumeStatistics.get();
    }

    public ReadOnlyObjectProperty<OwnVolumeStatistics> ownVolumeStatisticsProperty() {
        return ownVolumeStatistics;
    }
}
