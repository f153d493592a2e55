/*
 * Short or long order book batching choices with display labels.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum OrderbookBatchingType implements DisplayName {
    SHORT("commons_short"),
    /**
     * ConnectionParametersWithFallback stores batching as the string "LONG", which matches this
     * constant's name.
     */
    LONG("commons_long");

    private final String displayNameKey;

    OrderbookBatchingType(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }
}
