/*
 * Two execution restrictions for a product, each shown as its fixed three-letter code rather than
 * as a translated label.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

public enum ProductExecutionRestriction implements DisplayName {
	ALL_OR_NOTHING("AON"), PARTIAL_EXECUTION("PEX");
	private final String displayName;

	private ProductExecutionRestriction(final String displayName) {
		this.displayName = displayName;
	}

    @Override
    public String getDisplayName() {
        return displayName;
    }
}
