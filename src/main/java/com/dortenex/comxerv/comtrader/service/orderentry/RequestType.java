/*
 * Lists the order request kinds, each with a short display code and a label key; ADD and MODIFY
 * share the same label key.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

public enum RequestType {
    ACTIVATE("ACTI", "commons_activate"),
    DEACTIVATE("DEAC", "commons_deactivate"),
    ADD("ADD", "commons_submit"),
    MODIFY("MODI", "commons_submit"),
    DELETE("DELE", "commons_delete");

    String displayName;
    String labelKey;

    RequestType(String displayName, String labelKey) {
        this.displayName = displayName;
        this.labelKey = labelKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLabelKey() {
        return labelKey;
    }
}
