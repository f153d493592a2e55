/*
 * Enumerates five message severities. Each has a short label key for getDisplayName and a longer
 * one for getDescription, and both are resolved through Util.getLabel when called.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

/**
 * Severity of a message
 */
public enum MessageSeverity implements DisplayName, DisplayDescription {
    /**
     * The constants are declared from LOW to URGENT, so compareTo ranks them in that order.
     */
    LOW("commons_low_capitals", "commons_low"),
    MEDIUM("commons_mediumShort_capitals", "commons_medium"),
    HIGH("commons_high_capitals", "commons_high"),
    /**
     * ERROR is labelled with the critical keys, so its displayed text reads critical rather than
     * error.
     */
    ERROR("commons_criticalShort_capitals", "commons_critical"),
    URGENT("commons_urgentShort", "commons_urgent");

    private String displayNameKey;
    private String displayDescriptionKey;

    MessageSeverity(String displayNameKey, String displayDescriptionKey) {
        this.displayNameKey = displayNameKey;
        this.displayDescriptionKey = displayDescriptionKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }

    @Override
    public String getDescription() {
        return Util.getLabel(displayDescriptionKey);
    }
}
