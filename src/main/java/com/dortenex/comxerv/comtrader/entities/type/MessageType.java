/*
 * Enumerates private, public and GUI message types. Each pairs a short label key used by
 * getDisplayName with a descriptive key used by getDescription, and both are resolved through
 * Util.getLabel.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum MessageType implements DisplayName, DisplayDescription {
    PRIVATE("commons_messageTypePrivateShort_capitals", "commons_privateMessages"),
    PUBLIC("commons_messageTypePublicShort_capitals", "commons_messageTypePublic"),
    /**
     * GUI takes its description from a tooltip key rather than a commons key like the other two.
     */
    GUI("commons_GUI", "messageType_tooltip_gui");

    private String displayNameKey;
    private String displayDescriptionKey;

    MessageType(String displayNameKey, String displayDescriptionKey) {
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
