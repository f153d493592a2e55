/*
 * Plain two-value enum marking a trading limit as active or inactive.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum TradingLimitState {
	ACTIVE, INACTIVE
}
