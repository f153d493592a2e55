/*
 * A draggable panel, marked for public access, that loads its FXML when constructed and whose edit
 * action starts the GUI edit mode through GuiStateService.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.DraggableComponent;
import com.dortenex.comxerv.comtrader.jfx.service.GuiStateService;

import javafx.fxml.FXML;

@DraggableComponent(hasPublicAccess = true, nameKey = "commons_emptyString")
public class TargetPanel extends AbstractPanel {
    public TargetPanel() {
        // No-arg form takes the context from FXMLLoaderWithContext.
        this(FXMLLoaderWithContext.getAppContext());
    }

    public TargetPanel(ApplicationContext appContext) {
        super(appContext);
        loadFxml();
    }

    @FXML
    public void edit() {
        getAppContext().getService(GuiStateService.class).startEditMode();
    }
}
