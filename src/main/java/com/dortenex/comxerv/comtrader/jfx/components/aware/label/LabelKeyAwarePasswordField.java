/*
 * Password field whose placeholder prompt is looked up from a label key; the typed text is not
 * touched.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.PasswordField;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwarePasswordField extends PasswordField implements LabelKeyAware {

    StringProperty promptTextId = new SimpleStringProperty();

    public String getPromptTextId() {
        return promptTextId.get();
    }

    /**
     * Stores the key and refreshes the prompt immediately.
     */
    public void setPromptTextId(String promptTextId) {
        this.promptTextId.set(promptTextId);
        reloadLabel();
    }

    public StringProperty promptTextIdProperty() {
        return promptTextId;
    }

    /**
     * Nothing changes when the key is null or blank, so a prompt set elsewhere survives.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(promptTextId.get())) {
            setPromptText(Util.getLabel(promptTextId.get()));
        }
    }
}
