/*
 * A toolbar choice box whose selected value is the state stored with the toolbar; T is
 * Serializable so that value can be saved. Its tooltip follows the description. The configuration
 * table shows a disabled label with a separately set text instead of the current value, and that
 * label copies the box's style classes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;

import java.io.Serializable;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;

/**
 * ChoiceBox component in toolbar whose selected value is stored with the toolbar state
 */
public class BottomToolbarChoiceBox<T extends Serializable> extends ChoiceBox<T> implements StorableBottomToolbarNode<T> {

    private String toolbarConfigurationLabelText;

    private final StringProperty description = new SimpleStringProperty();

    public BottomToolbarChoiceBox() {
        // Minimum width of 70 px, so the box stays usable in a crowded toolbar.
        setMinWidth(70);
        description.addListener((observable, oldValue, newValue) -> TooltipUtils.setTooltip(BottomToolbarChoiceBox.this, newValue));
    }

    @Override
    public Node getPreviewForConfigTable() {
        Label label = new Label();
        // The text is null until setToolbarConfigurationLabelText is called, which leaves the
        // preview label empty.
        label.setText(toolbarConfigurationLabelText);
        label.getStyleClass().addAll(getStyleClass());
        label.setDisable(true);
        return label;
    }

    public String getToolbarConfigurationLabelText() {
        return toolbarConfigurationLabelText;
    }

    public void setToolbarConfigurationLabelText(String toolbarConfigurationLabelText) {
        this.toolbarConfigurationLabelText = toolbarConfigurationLabelText;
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
    public T getState() {
        // Returns the current value, or null when nothing is selected.
        return getValue();
    }

    @Override
    public void restoreSavedState(T state) {
        setValue(state);
    }
}
