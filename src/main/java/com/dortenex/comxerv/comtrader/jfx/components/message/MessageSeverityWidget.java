/*
 * Shows a MessageSeverity in a BaseWidget as its display name; getText calls a method on the
 * value, so it needs a non-null severity.
 */
package com.dortenex.comxerv.comtrader.jfx.components.message;

import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.components.control.BaseWidget;

public class MessageSeverityWidget extends BaseWidget<MessageSeverity> {
    @Override
    protected String getText(MessageSeverity value) {
        return value.getDisplayName();
    }
}
