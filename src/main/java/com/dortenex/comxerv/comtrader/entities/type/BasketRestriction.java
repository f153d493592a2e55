/*
 * Enumerates basket restrictions, each holding a label key. getDisplayName and toString both
 * resolve that key through Util.getLabel, so printing a constant yields its label rather than its
 * enum name.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.util.Util;

public enum BasketRestriction {
    NONE("commons_none"), VLD("commons_valid"), LNK("commons_linked"), IMP("commons_implied");

    private final String displayNameKey;

    BasketRestriction(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }

    @Override
    public String toString() {
        return Util.getLabel(displayNameKey);
    }
}
