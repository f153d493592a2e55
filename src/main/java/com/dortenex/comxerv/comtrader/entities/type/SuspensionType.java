/*
 * Suspension kinds, each pairing a four-letter short title with a longer value. INACTIVE is the
 * one constant whose strings, HIBE and HIBERNATE, do not match its own name.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum SuspensionType {
    DELETE("DELE", "DELETE"),
    ACTIVE("ACTI", "ACTIVE"),
    SUSPEND("SUSP", "SUSPEND"),
    INACTIVE("HIBE", "HIBERNATE");

    private String shortTitle;
    private String value;

    SuspensionType(String shortTitle, String value) {
        this.shortTitle = shortTitle;
        this.value = value;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getValue() {
        return value;
    }
}
