/*
 * Settlement states whose display text is fetched through Util.getLabel from a label key on every
 * call. NOT_AVAILABLE is the one constant whose key suffix, NA, differs from its name.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum SettlementState implements DisplayName {
	INIT("commons_settlementState_INIT"), SNDG("commons_settlementState_SNDG"), SENT("commons_settlementState_SENT"), ACKN(
			"commons_settlementState_ACKN"), INFO("commons_settlementState_INFO"), NOT_AVAILABLE("commons_settlementState_NA");

	private final String labelKey;

	SettlementState(final String labelKey) {
		this.labelKey = labelKey;
	}

	@Override
	public String getDisplayName() {
		return Util.getLabel(labelKey);
	}
}
