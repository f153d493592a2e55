/*
 * Radio button whose label text follows a label key, refreshed by setLabelId and by reloadLabel.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.RadioButton;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareRadioButton extends RadioButton implements LabelKeyAware {

    /**
     * Updating this property directly does not change the text; reloadLabel must follow.
     */
    StringProperty labelId = new SimpleStringProperty();

    public LabelKeyAwareRadioButton() {
    }

    public LabelKeyAwareRadioButton(String text) {
        super(text);
    }

    public String getLabelId() {
        return labelId.get();
    }

    public void setLabelId(String labelId) {
        this.labelId.set(labelId);
        reloadLabel();
    }

    public StringProperty labelIdProperty() {
        return labelId;
    }

    /**
     * With a blank key, for example an empty string, the text passed to the constructor stays.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(labelId.get())) {
            setText(Util.getLabel(labelId.get()));
        }
    }
}
