/*
 * Product states whose display text is fetched through Util.getLabel from a fixed label key on
 * every call, so nothing is cached here.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum ProductState implements DisplayName {
	ACTIVE("commons_productState_ACTIVE"), INACTIVE("commons_productState_INACTIVE"), HIBERNATED(
	"commons_productState_HIBERNATED");

	private final String labelKey;

	ProductState(final String labelKey) {
		this.labelKey = labelKey;
	}

	@Override
	public String getDisplayName() {
		return Util.getLabel(labelKey);
	}

	public boolean isActive() {
		// Only ACTIVE returns true; INACTIVE and HIBERNATED both return false.
		return this.equals(ACTIVE);
	}
}
