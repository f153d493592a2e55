/*
 * Enumerates opening and closing, each with a one-letter code that both getShortName and
 * getDisplayName return unchanged.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

public enum OpenOrClose implements DisplayName {
    OPEN("O"), CLOSE("C");

    private String shortName;

    OpenOrClose(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public String getDisplayName() {
        return shortName;
    }
}
