/*
 * Two trade types, each holding a short and a long label key. The short key feeds the display name
 * and the long key feeds the description, and Util.getLabel resolves both on each call.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum TradeType implements DisplayName, DisplayDescription{
	REGULAR("commons_regularTradeTypeShort", "commons_order"), PREARRANGED("commons_prearrangedOrdersShort",
			"commons_preArrangedTrade");

	private final String shortTitleKey;
	private final String longTitleKey;

	private TradeType(final String shortTitleKey, final String longTitleKey) {
		this.shortTitleKey = shortTitleKey;
		this.longTitleKey = longTitleKey;
	}

	@Override
	public String getDisplayName() {
		return Util.getLabel(shortTitleKey);
	}

	@Override
	public String getDescription() {
		return Util.getLabel(longTitleKey);
	}

}
