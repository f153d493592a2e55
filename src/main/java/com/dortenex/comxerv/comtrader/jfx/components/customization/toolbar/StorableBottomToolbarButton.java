/*
 * Labeled button whose stored Boolean state follows its showLabel flag.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import javafx.scene.control.ContentDisplay;

public class StorableBottomToolbarButton extends LabeledBottomToolbarButton implements StorableBottomToolbarNode<Boolean> {
    private Boolean isChecked = false;

    public StorableBottomToolbarButton() {
        this.showLabel.addListener((observable, oldValue, newValue) -> {
            // Both this listener and the parent's listener set content display; this one also
            // records the state.
            isChecked = newValue;
            setContentDisplay(newValue ? ContentDisplay.LEFT : ContentDisplay.GRAPHIC_ONLY);
        });
    }

    @Override
    public Boolean getState() {
        return isChecked;
    }

    @Override
    public void restoreSavedState(Boolean state) {
        // A null state restores as false. Restoring changes only the stored flag, not showLabel or
        // content display.
        this.isChecked = state == null ? false : state;
    }
}
