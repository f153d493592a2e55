/*
 * Radio button for the bottom toolbar whose width follows its content. Its preview is a disabled
 * copy that mirrors its selection.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.Region;

public class BottomToolbarRadioButton extends RadioButton implements BottomToolbarNode {

    public BottomToolbarRadioButton() {
        setPrefWidth(Region.USE_COMPUTED_SIZE);
        // Minimum width equals preferred width, so the toolbar cannot squeeze the button below its
        // text.
        setMinWidth(Region.USE_PREF_SIZE);
    }

    @Override
    public Node getPreviewForConfigTable() {
        RadioButton radioButton = new RadioButton();
        radioButton.setText(getText());
        radioButton.setDisable(true);
        // One-way binding, so the preview tracks the real button. Disabling it keeps users from
        // toggling a bound property.
        radioButton.selectedProperty().bind(this.selectedProperty());
        return radioButton;
    }

    @Override
    public String getDescription() {
        return "";
    }
}
