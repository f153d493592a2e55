/*
 * Text field whose prompt text comes from a label key; the entered text is not changed.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TextField;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareTextField extends TextField implements LabelKeyAware {

    StringProperty promptTextId = new SimpleStringProperty();

    public String getPromptTextId() {
        return promptTextId.get();
    }

    /**
     * Saves the key and immediately refreshes the prompt.
     */
    public void setPromptTextId(String promptTextId) {
        this.promptTextId.set(promptTextId);
        reloadLabel();
    }

    public StringProperty promptTextIdProperty() {
        return promptTextId;
    }

    /**
     * Skips the lookup for a null or blank key, leaving the prompt as it was.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(promptTextId.get())) {
            setPromptText(Util.getLabel(promptTextId.get()));
        }
    }
}
