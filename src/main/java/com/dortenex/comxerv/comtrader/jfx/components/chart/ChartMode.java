/*
 * Lists the two chart modes, standalone and linked; each one looks up its display name from its
 * label key when getDisplayName is called, not when the enum is created.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum ChartMode implements DisplayName {

    STANDALONE_MODE("commons_standalone"),
    LINKED_MODE("commons_linked");

    private final String displayNameKey;

    ChartMode(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }
}
