/*
 * Two options, using the stored value or overriding it. Each constant keeps a label key that
 * getDisplayName resolves through Util.getLabel on every call, so the text is never cached.
 */
package com.dortenex.comxerv.comtrader.jfx.components.model;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum SecurityType implements DisplayName {
    USE_STORED("securityType_useStored"),
    OVERRIDE("securityType_override");

    private final String displayNameKey;

    SecurityType(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }
}
