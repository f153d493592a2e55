/*
 * Contract for orders implied from a combination. Each order exposes its combination and source,
 * plus per-leg source items giving contract, direction, quantity and price.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.List;

public interface ImpliedOrder {

	Combination getCombination();

	OrderbookEntrySource getSource();

	List<ImpliedOrderSourceItem> getSourceDetails();

	interface ImpliedOrderSourceItem {
		Contract getContract();

		Direction getDirection();

		LongDisplayValue getQuantity();

		LongDisplayValue getPrice();
	}
}
