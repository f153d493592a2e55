package com.dortenex.comxerv.comtrader.jfx;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

/**
 * Enumeration to denote the direction of a message, i.e. incoming or outgoing.
 *
 */
public enum MessageDirection implements DisplayName {
    IN("commons_in"),
    OUT("commons_out");

    private String shortLabelKey;

    MessageDirection(final String shortLabelKey) {
        this.shortLabelKey = shortLabelKey;
    }

    @Override
    public String getDisplayName() {
        // Resolved at call time, so the text follows the currently loaded labels.
        return Util.getLabel(shortLabelKey);
    }
}
