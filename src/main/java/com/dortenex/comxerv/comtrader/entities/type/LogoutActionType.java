/*
 * Enumerates three logout actions, each holding a label key that getDisplayName resolves through
 * Util.getLabel.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum LogoutActionType implements DisplayName {
    DO_NOTHING("commons_doNothing"),
    DEACTIVATE_ORDERS("commons_deactivateOrders"),
    /**
     * DELETE_ORDERS is shown with the cancel-orders label, so the displayed wording differs from
     * the constant name.
     */
    DELETE_ORDERS("commons_cancelOrders");
    private final String displayNameKey;

    LogoutActionType(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(this.displayNameKey);
    }
}
