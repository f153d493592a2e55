package com.dortenex.ui.jfx.util.event;

import javafx.event.EventHandler;
import javafx.scene.control.TableRow;
import javafx.scene.input.MouseEvent;

/**
 * Lets a click on the filler rows below the data clear the table selection.
 */
public class DeselectionEventHandler<T> implements EventHandler<MouseEvent> {
    private TableRow<T> row;

    public DeselectionEventHandler(TableRow<T> row) {
        this.row = row;
    }

    @Override
    public void handle(MouseEvent event) {
        int index = row.getIndex();
        // a click on an empty row beyond the last item clears the selection
        if (index >= row.getTableView().getItems().size()) {
            row.getTableView().getSelectionModel().clearSelection();
        }
    }
}
