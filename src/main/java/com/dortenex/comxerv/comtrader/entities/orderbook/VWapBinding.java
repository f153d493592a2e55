/*
 * JavaFX binding that yields the VWAP an order with the bound price, quantity and execution
 * restriction would get against the opposite side of the book. A buy watches the extended sells
 * and a sell watches the extended buys. Block contracts watch that side on every orderbook
 * returned by getOrderbooksForVwapCalculation. Any change to the three inputs, or a finished batch
 * on a watched side, only invalidates the binding; computeValue runs again when the value is next
 * read.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;

import java.util.Collections;
import java.util.List;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableValue;

/**
 * VWAP value at which the ordered quantity would be matched against the opposite side of the orderbook.
 */
public class VWapBinding extends ObjectBinding<LongDisplayValue> {

    /**
     * The fields that follow hold the inputs that computeValue reads on each recompute.
     */
    private ObservableValue<LongDisplayValue> price;
    private ObservableValue<LongDisplayValue> quantity;

    private final Direction direction;
    private final ObservableValue<ExecutionRestriction> executionRestriction;
    private final List<List<ExtendedOrderbookEntry>> orderbooks;
    /**
     * Kept in a field so the listener given to the weak wrappers stays reachable for as long as
     * the binding itself.
     */
    private final BatchUpdateListener<ExtendedOrderbookEntry> entriesChangedListener;
    private final boolean isBlockOrderbook;

    public VWapBinding(
        Orderbook orderbook,
        Direction direction,
        ObservableValue<LongDisplayValue> price,
        ObservableValue<LongDisplayValue> quantity,
        ObservableValue<ExecutionRestriction> executionRestriction) {

        this.direction = direction;
        this.isBlockOrderbook = orderbook.getContract().getType().isBlock();
        this.price = price;
        this.quantity = quantity;
        this.executionRestriction = executionRestriction;
        this.entriesChangedListener = BatchUpdateAdapter.batchFinishedListener(this::invalidate);

        List<ExtendedOrderbookEntries> orderbookEntrieses = isBlockOrderbook
            ? orderbook.getOrderbooksForVwapCalculation().stream().map(this::getEntries).toList()
            : Collections.singletonList(getEntries(orderbook));

        // Each watched side's entry list is taken once, in the same order as the sides. For
        // non-block books it holds exactly one list, read as orderbooks.get(0).
        this.orderbooks = orderbookEntrieses.stream().map(ComputedOrderbookEntries::getEntries).toList();

        orderbookEntrieses.stream().forEach(entries -> entries.addListener(new WeakBatchUpdateListener<>(this.entriesChangedListener)));

        // For block books the execution restriction still triggers recomputes, although the block
        // computation does not read it.
        this.bind(price, quantity, executionRestriction);
    }

    private ExtendedOrderbookEntries getEntries(Orderbook orderbook) {
        return direction.isBuy() ? orderbook.getExtendedSells() : orderbook.getExtendedBuys();
    }

    @Override
    protected LongDisplayValue computeValue() {
        if (isBlockOrderbook) {
            // The block calculation applies no price limit; the price only supplies the scale of
            // the result.
            return VWapUtil.computeBlockVwap(price.getValue(), quantity.getValue(), orderbooks);
        } else {
            return VWapUtil.computeVwap(price.getValue(), quantity.getValue(), direction, orderbooks.get(0), executionRestriction.getValue());
        }
    }

}
