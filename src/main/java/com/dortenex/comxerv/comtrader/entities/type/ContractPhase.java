/*
 * Enumerates contract trading phases, each holding a short and a long label key that are resolved
 * through Util.getLabel on every read. getDisplayName returns the short label, the same text as
 * getShortTitle.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum ContractPhase implements DisplayName {
    CONT("commons_continuousPhaseShort", "commons_continuousPhase"),
    BALA("commons_balancePhaseShort", "commons_balancePhase"),
    AUCT("commons_auctionPhaseShort", "commons_auctionPhase"),
    CLSD("commons_closedPhaseShort", "commons_closedPhase"),
    SDAT("commons_sameDAPhaseShort", "commons_sameDAPhase");
    private final String shortTitleKey;
    private final String longTitleKey;

    ContractPhase(String shortTitleKey, String longTitleKey) {
        this.shortTitleKey = shortTitleKey;
        this.longTitleKey = longTitleKey;
    }

    public String getShortTitle() {
        return Util.getLabel(shortTitleKey);
    }

    public String getLongTitle() {
        return Util.getLabel(longTitleKey);
    }


    @Override
    public String getDisplayName() {
        return Util.getLabel(shortTitleKey);
    }

    /**
     * Only CLSD counts as closed; SDAT and the other phases return false.
     */
    public boolean isClosed() {
        return (this == ContractPhase.CLSD);
    }
}
