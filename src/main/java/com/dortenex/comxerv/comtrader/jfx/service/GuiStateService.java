/*
 * Holds two pieces of shared GUI state: an edit-mode flag, whose every change is posted as an
 * EditEvent on the event bus, and the panel currently in the clipboard. While suspendEditMode is
 * set, start, stop and toggle leave edit mode unchanged. The edit-mode property is exposed only
 * under a read-only type, so outside code changes it through those three methods.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.jfx.components.layout.PanelInClipBoard;
import com.dortenex.comxerv.comtrader.jfx.service.event.EditEvent;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

@Singleton
public class GuiStateService {

    private final BooleanProperty editMode;
    private boolean suspendEditMode;

    private final ObjectProperty<PanelInClipBoard> panelInClipBoard;

    @Inject
    public GuiStateService(EventBus eventBus) {
        this.editMode = new SimpleBooleanProperty(false);
        this.suspendEditMode = false;
        this.panelInClipBoard = new SimpleObjectProperty<>();
        // A JavaFX change listener fires only when the value actually differs, so calling
        // startEditMode while already in edit mode posts nothing.
        editMode.addListener((observable, oldValue, newValue) -> eventBus.post(new EditEvent(newValue)));
    }

    public void startEditMode() {
        if (!suspendEditMode) {
            editMode.setValue(true);
        }
    }

    public void stopEditMode() {
        if (!suspendEditMode) {
            editMode.setValue(false);
        }
    }

    public void toggleEditMode() {
        if (!suspendEditMode) {
            // Example: false becomes true, and one EditEvent carrying true is posted.
            editMode.setValue(!editMode.getValue());
        }
    }

    public boolean isEditMode() {
        return editMode.get();
    }

    public ReadOnlyBooleanProperty editModeProperty() {
        return editMode;
    }

    public boolean isSuspendEditMode() {
        return suspendEditMode;
    }

    public void setSuspendEditMode(boolean suspendEditMode) {
        this.suspendEditMode = suspendEditMode;
    }

    public PanelInClipBoard getPanelInClipBoard() {
        return panelInClipBoard.get();
    }

    public ObjectProperty<PanelInClipBoard> panelInClipBoardProperty() {
        return panelInClipBoard;
    }

    public void setPanelInClipBoard(PanelInClipBoard panelInClipBoard) {
        this.panelInClipBoard.set(panelInClipBoard);
    }
}
