package com.dortenex.comxerv.comtrader.jfx.service.event;

/**
 * Toggle edit mode event.
 *
 */
public class EditEvent {
    private final boolean editMode;

    /**
     * @param editMode The edit mode value.
     */
    public EditEvent(boolean editMode) {
        // true means edit mode is being turned on, false means it is being turned off.
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }
}
