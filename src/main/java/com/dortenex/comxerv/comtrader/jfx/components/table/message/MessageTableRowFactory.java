/*
 * Creates plain rows for a message table. Each row gets a mouse-press event filter with a
 * DeselectionEventHandler, so the handler sees the press during the capturing phase, before the
 * row's own handlers.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.message;

import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

public class MessageTableRowFactory implements Callback<TableView<Message>, TableRow<Message>> {

    @Override
    public TableRow<Message> call(final TableView<Message> tableView) {
        final TableRow<Message> row = new TableRow<>();
        row.addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<>(row));
        return row;
    }
}
