/*
 * Order book API version choices, V6, V7 or both, with localized display labels.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum OrderbookApiVersionType implements DisplayName {
    V6("commons_orderbookApiType_V6"),
    V7("commons_orderbookApiType_V7"),
    BOTH("commons_orderbookApiType_both");

    private final String displayNameKey;

    OrderbookApiVersionType(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        // The key is resolved to text each time through Util.getLabel.
        return Util.getLabel(displayNameKey);
    }
}
