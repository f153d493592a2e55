/*
 * Gives BaseWidget a message type's display name as its text; getText needs a non-null value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.message;

import com.dortenex.comxerv.comtrader.entities.type.MessageType;
import com.dortenex.comxerv.comtrader.jfx.components.control.BaseWidget;

public class MessageTypeWidget extends BaseWidget<MessageType> {

    @Override
    protected String getText(final MessageType value) {
        return value.getDisplayName();
    }
}
