/*
 * An orderbook entry that carries no order, made only through create for one orderbook, direction
 * and entry type. One zero value serves as its accumulated, plain, tradable and own quantity, its
 * order type is REGULAR, and all its own, own-user and balance flags are false. Its price and vwap
 * are null, so code that compares prices must handle this entry separately.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import javafx.beans.value.ObservableValue;

public class EmptyOrderbookEntry extends CommonOrderbookEntry {

    private final LongDisplayValue quantityZero;
    private final OrderbookEntryType orderbookEntryType;

    public static EmptyOrderbookEntry create(
            Orderbook orderbook,
            Direction direction,
            OrderbookEntryType orderbookEntryType) {

        // The zero uses the product's quantity decimal shift, so it has the same shift as the
        // other quantities of this contract.
        LongDisplayValue quantityZero =
                new LongDisplayValue(0L, orderbook.getContract().getProduct().getQuantityDecimalShift());

        // null is passed as the price, and the constructor uses it for both price and vwap.
        return new EmptyOrderbookEntry(orderbook, direction, null, quantityZero, orderbookEntryType);

    }

    private EmptyOrderbookEntry(
            Orderbook orderbook,
            Direction direction,
            LongDisplayValue priceZero,
            LongDisplayValue quantityZero,
            OrderbookEntryType orderbookEntryType) {

        // The added timestamp is 0 because no order was ever added.
        super(
            0,
            quantityZero,
            priceZero,
            quantityZero,
            priceZero,
            orderbook,
            direction,
            OrderType.REGULAR,
            false,
            false,
            false);

        this.quantityZero = quantityZero;
        this.orderbookEntryType = orderbookEntryType;
    }

    @Override
    public LongDisplayValue getTradableQuantity() {
        return quantityZero; // empty entry can not have any quantity
    }

    @Override
    public LongDisplayValue getOwnQuantity() {
        return quantityZero; // empty entry can not have any quantity
    }

    @Override
    public ObservableValue<LongDisplayValue> ownQuantityProperty() {
        // Each call returns a new constant observable that holds the same zero instance.
        return new ConstantObservableValue<>(quantityZero); // empty entry can not have any quantity
    }

    @Override
    public OrderbookEntryType getType() {
        return orderbookEntryType;
    }
}
