/*
 * Plain set of four product categories with no attached data.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum ProductType {
	ENERGY, COMMODITY, CROSS_PRODUCT_SPREAD, USER_DEFINED_DELIVERY_PERIOD;
}
