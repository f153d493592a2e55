/*
 * Lists the choices of what happens to orders on disconnect, each with a label key resolved for
 * display.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum DisconnectAction implements DisplayName {

    NO("commons_noAction"),
    DEACT_USER_ORDRS("disconnectAction_deactivateUser"),
    DEACT_ACCT_ORDRS("disconnectAction_deactivateAccount");

    private String labelKey;

    DisconnectAction(String labelKey) {
        this.labelKey = labelKey;
    }

    @Override
    public String getDisplayName() {
        // The label is looked up on each call rather than cached.
        return Util.getLabel(labelKey);
    }
}
