/*
 * Enumerates the three aggressor indicator values. getDisplayName returns the one-letter code
 * stored in the name field, while getDescription resolves the stored label key through
 * Util.getLabel on every call.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum AggressorIndicatorType implements DisplayName, DisplayDescription {
    Y("Y", "commons_aggressorIndicatorType_trade_aggressor"),
    N("N", "commons_aggressorIndicatorType_trade_originator"),
    U("U", "commons_aggressorIndicatorType_unknown");

    /**
     * Holds the one-letter code, which equals the constant's own name for all three values.
     */
    private final String name;
    private final String description;

    AggressorIndicatorType(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public String getDescription() {
        return Util.getLabel(this.description);
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }
}
