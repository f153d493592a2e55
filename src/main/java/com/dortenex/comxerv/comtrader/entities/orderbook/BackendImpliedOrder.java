/*
 * Marks an order as backend implied and exposes the provider describing its combination.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

public interface BackendImpliedOrder {

	public ImpliedOrderDataProvider getCombination();
}
