/*
 * A toolbar checkbox whose selected flag is the state stored with the toolbar. It starts selected,
 * its tooltip follows the description, and its preview is a disabled checkbox with the same text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;

/**
 * Simple CheckBox component in toolbar
 */
public class BottomToolbarCheckBox extends CheckBox implements StorableBottomToolbarNode<Boolean> {

    private final StringProperty description = new SimpleStringProperty();

    public BottomToolbarCheckBox() {
        // Starts selected, which stays in effect until a saved state is restored.
        setSelected(true);
        description.addListener((observable, oldValue, newValue) -> TooltipUtils.setTooltip(BottomToolbarCheckBox.this, newValue));
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview copies the text at call time and is left unselected.
        CheckBox checkBox = new CheckBox(getText());
        checkBox.setDisable(true);
        return checkBox;
    }

    public String getDescription() {
        return description.get();
    }

    public StringProperty descriptionProperty() {
        return description;
    }

    public void setDescription(String description) {
        this.description.set(description);
    }

    @Override
    public Boolean getState() {
        return isSelected();
    }

    @Override
    public void restoreSavedState(Boolean state) {
        // state must not be null, because it is unboxed to a primitive boolean.
        setSelected(state);
    }
}
