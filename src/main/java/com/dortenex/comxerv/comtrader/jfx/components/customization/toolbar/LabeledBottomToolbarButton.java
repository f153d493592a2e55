/*
 * Adds a showLabel property to BottomToolbarButton that switches content display between text to
 * the left of the icon and icon only.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.control.ContentDisplay;

public class LabeledBottomToolbarButton extends BottomToolbarButton implements LabeledBottomToolbarNode {
    /**
     * Starts as true unless content display is already GRAPHIC_ONLY when the field is initialized.
     */
    protected final BooleanProperty showLabel = new SimpleBooleanProperty(getContentDisplay() != ContentDisplay.GRAPHIC_ONLY);

    public LabeledBottomToolbarButton() {
        // Runs only on changes, so the initial value never rewrites content display.
        showLabel.addListener((observable, oldValue, newValue)
                -> setContentDisplay(newValue ? ContentDisplay.LEFT : ContentDisplay.GRAPHIC_ONLY));
    }

    @Override
    public boolean isShowLabel() {
        return showLabel.get();
    }

    @Override
    public BooleanProperty showLabelProperty() {
        return showLabel;
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel.set(showLabel);
    }
}
