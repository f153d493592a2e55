/*
 * Renders a message-severity table cell as a graphic by building a MessageSeverityWidget that
 * holds the cell's severity; the row value and the default graphic are not used.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.message;

import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessageSeverityWidget;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class MessageSeverityCellCustomizer<T> extends GenericCellCustomizer<T, MessageSeverity> {

    @Override
    protected Node getGraphic(final MessageSeverity cellItem,
            final T rowValue, final Node defaultGraphic) {

        // A new widget is made on every call, so no widget instance is shared between cells.
        final MessageSeverityWidget messageSeverityWidget = new MessageSeverityWidget();
        messageSeverityWidget.setValue(cellItem);
        return messageSeverityWidget;
    }
}
