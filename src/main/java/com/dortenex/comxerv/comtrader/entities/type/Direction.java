/*
 * Enumerates the buy and sell sides, each with a full and a short label key. toString and
 * getDisplayName resolve the short key through Util.getLabel, and getDescription resolves the full
 * one.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum Direction implements DisplayName, DisplayDescription {
    /**
     * Keys are given full first, then short, so commons_buy is the description and
     * commons_buyShort the display text.
     */
    BUY("commons_buy", "commons_buyShort"),
    SELL("commons_sell", "commons_sellShort");

    private String labelKey;
    private String shortLabelKey;

    private Direction(String labelKey, String shortLabelKey) {
        this.labelKey = labelKey;
        this.shortLabelKey = shortLabelKey;
    }

    /**
     * There are only two constants, so anything other than BUY maps to BUY and this flips the
     * side.
     */
    public Direction reverse() {
        return (this == BUY) ? SELL : BUY;
    }

    public String getLabelKey() {
        return labelKey;
    }


    public String getShortLabelKey() {

        return shortLabelKey;
    }


    public boolean isBuy() {
        return (this == BUY);
    }

    public boolean isSell() {
        return (this == SELL);
    }

    @Override
    public String toString() {
        return Util.getLabel(getShortLabelKey());
    }

    @Override
    public String getDescription() {
        return Util.getLabel(labelKey);
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(shortLabelKey);
    }
}
