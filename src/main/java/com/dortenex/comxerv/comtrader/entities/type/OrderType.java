/*
 * Lists order kinds, each with a fixed short code that is also its display name, and provides a
 * comparator that sorts kinds by that code instead of by declaration order.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.util.Comparator;

public enum OrderType implements DisplayName {
	REGULAR("REG"), ICEBERG("ICB"), BALANCE("BAL"),

	OTC_PREARRANGED("OTC"), LIFT("OHL"), CONFIDENTIAL("PNC"), STOP("STP"), BESPOKE_PREARRANGED("BSP"),
	QUOTE_NORMAL("QTN"),

	QUOTE_INDICATIVE("QTI"),

	INDICATIVE("IND");

	private final String displayName;

	private OrderType(final String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Compare two order types by using their display name
	 */
	public static class OrderTypeComparator implements Comparator<OrderType> {
		@Override
		public int compare(final OrderType o1, final OrderType o2) {
			// Uses String.compareTo on the codes, so BALANCE ("BAL") sorts before ICEBERG ("ICB"),
			// and both sort before REGULAR ("REG").
			return o1.getDisplayName().compareTo(o2.getDisplayName());
		}
	}

	public static OrderTypeComparator getOrderTypeComparator() {
		return new OrderTypeComparator();
	}
}
