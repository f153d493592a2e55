/*
 * Enable or disable choice for the GUI. getDisplayName resolves the stored label key through
 * Util.getLabel on every call instead of caching the text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.model;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum EnableType implements DisplayName {
    ENABLE("commons_enable"),
    DISABLE("commons_disable");

    private final String displayNameKey;

    EnableType(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }
}
