/*
 * UpperCaseAlphaNumericTextField whose prompt text is taken from a label key; the value the user
 * types is left to the parent class.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.jfx.components.control.UpperCaseAlphaNumericTextField;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareUpperCaseAlphaNumericTextField extends UpperCaseAlphaNumericTextField implements LabelKeyAware {

    StringProperty promptTextId = new SimpleStringProperty();

    public String getPromptTextId() {
        return promptTextId.get();
    }

    /**
     * Stores the key, then refreshes the prompt straight away.
     */
    public void setPromptTextId(String promptTextId) {
        this.promptTextId.set(promptTextId);
        reloadLabel();
    }

    public StringProperty promptTextIdProperty() {
        return promptTextId;
    }

    /**
     * A null, empty or whitespace-only key leaves the prompt text unchanged.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(promptTextId.get())) {
            setPromptText(Util.getLabel(promptTextId.get()));
        }
    }
}
