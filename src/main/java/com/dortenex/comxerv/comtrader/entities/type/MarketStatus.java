package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.util.Util;

/**
 * Status of the whole market: ACTIVE while trading is open, HIBERNATE while it is halted. The
 * short name is resolved per call through Util.getLabel.
 */
public enum MarketStatus {
    ACTIVE("commons_productState_ACTIVE"),
    HIBERNATE("commons_productState_HIBERNATED");

    private final String shortNameKey;

    MarketStatus(String shortNameKey) {
        this.shortNameKey = shortNameKey;
    }

    public String getShortName() {
        return Util.getLabel(shortNameKey);
    }
}
