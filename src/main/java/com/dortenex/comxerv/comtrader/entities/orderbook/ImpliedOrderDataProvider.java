/*
 * Supplies the data used to work out implied orders for one contract: the right-side direction,
 * quantity limits, the orders matching a firm quantity, and a maximum tradable quantity limited by
 * a multimap of orders to strings.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.google.common.collect.ListMultimap;

import java.util.List;
import java.util.function.Supplier;

public interface ImpliedOrderDataProvider {
	Direction getRightSideDirection();

	Contract getContract();

	/**
	 * The listener is a Supplier, so the implementation pulls a NotificationResult from it when
	 * called; the returned Object's meaning is up to the implementation.
	 */
	Object addImpliedOrderChangedListener(Supplier<BatchUpdateListener.NotificationResult> listener);

	LongDisplayValue getMaxQuantity();

	LongDisplayValue getMinQuantityIncrement();

	List<Order> getMatchingOrders(LongDisplayValue firmQuantity);

	LongDisplayValue getMaxTradableQuantity(ListMultimap<Order, String> selfTradeIds);
}
