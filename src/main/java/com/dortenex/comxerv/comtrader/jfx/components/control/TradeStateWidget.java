/*
 * Widget that shows a trade state as its display name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.TradeState;

public class TradeStateWidget extends BaseWidget<TradeState> {

	@Override
	protected String getText(TradeState value) {
		return value.getDisplayName();
	}
}
