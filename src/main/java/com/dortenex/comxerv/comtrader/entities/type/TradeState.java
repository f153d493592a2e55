/*
 * Trade states, each holding two label keys that Util.getLabel resolves on every call. The short
 * name key also supplies the display name, and the second key supplies the long export name.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum TradeState implements DisplayName {
    ACTIVE("commons_settlementStateACTI", "commons_active_capitals"),
    RECALL_REQUESTED("commons_tradeRecallRequestedShort", "commons_recordRequestedShort"),
    RECALL_GRANTED("commons_recallGrantedShortest", "commons_recallGrantedShort"),
    RECALL_REJECTED("commons_requestedRecallRejectedShort", "commons_recordRejectedShort"),
    CANCELLED("commons_tradeStateCancelled", "commons_cancel"),
    CANCEL_REQUESTED("commons_cancelRequestedShortest", "commons_cancelRequestedShort"),
    CANCEL_REJECTED("commons_cancelRejectedShortest", "commons_cancelRejectedShort");

    private final String shortNameKey;
    private final String longExportNameKey;

    /**
     * The second argument is a label key, not resolved text, and it is stored as
     * longExportNameKey.
     */
    private TradeState(final String shortNameKey, final String longExportName) {
        this.shortNameKey = shortNameKey;
        this.longExportNameKey = longExportName;
    }

    /**
     * Returns the constant's declared name, such as RECALL_GRANTED, rather than a translated
     * label, so it does not change with the locale.
     */
    public String value() {
        return name();
    }

    public String getShortName() {
        return Util.getLabel(shortNameKey);
    }

    public String getLongExportName() {
        return Util.getLabel(longExportNameKey);
    }

	@Override
	public String getDisplayName() {
		return this.getShortName();
	}
}
