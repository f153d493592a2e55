/*
 * Maps a message direction to an icon for a table cell, chosen by icon style name: outgoing gets
 * an up arrow and incoming a down arrow.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.msgrecorder;

import com.dortenex.comxerv.comtrader.jfx.MessageDirection;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class AmqpMessageDirectionCellCustomizer<S> extends GenericCellCustomizer<S, MessageDirection> {

    @Override
    protected Node getGraphic(final MessageDirection cellItem, final S rowValue, final Node defaultGraphic) {
        // A null item makes this switch throw NullPointerException; any other unmatched value
        // returns no graphic.
        switch (cellItem) {
        case OUT:
            return new IconView("icon-arrow-up-green");
        case IN:
            return new IconView("icon-arrow-down-red");
        default:
            // Unknown message direction, not expected
            return null;
        }
    }
}
