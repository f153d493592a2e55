/*
 * A multi-select table of Message rows whose content is loaded from FXML using the shared
 * application context.
 */
package com.dortenex.comxerv.comtrader.jfx.components.message;

import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;

import javafx.scene.control.SelectionMode;

public class MessageTableView extends CustomTableView<Message> {
    public MessageTableView() {
        FXMLLoaderWithContext.loadCustomComponent(FXMLLoaderWithContext.getAppContext(), this);
        // This is set after the load, so it overrides any selection mode the FXML may set.
        getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }
}
