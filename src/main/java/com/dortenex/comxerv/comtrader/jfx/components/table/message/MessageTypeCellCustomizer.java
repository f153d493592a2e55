/*
 * Renders a message-type table cell as a graphic by creating a new MessageTypeWidget on each call,
 * set to the cell's item; the row value and default graphic are ignored.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.message;

import com.dortenex.comxerv.comtrader.entities.type.MessageType;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class MessageTypeCellCustomizer<T> extends GenericCellCustomizer<T, MessageType> {

    @Override
    protected Node getGraphic(final MessageType cellItem,
            final T rowValue, final Node defaultGraphic) {

        final MessageTypeWidget messageTypeWidget = new MessageTypeWidget();
        messageTypeWidget.setValue(cellItem);
        return messageTypeWidget;
    }
}
