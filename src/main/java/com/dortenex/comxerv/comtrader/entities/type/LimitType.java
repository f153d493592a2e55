/*
 * Enumerates commodity and cash limit types, each holding a label key that getDisplayName resolves
 * through Util.getLabel on every call.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum LimitType implements DisplayName {
    CMDTY("commons_commodityLimitShort"),
    CASH("commons_cash");
    String shortNameLabel;

    LimitType(String shortNameLabel) {
        this.shortNameLabel = shortNameLabel;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(shortNameLabel);
    }
}
