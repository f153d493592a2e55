/*
 * NumberTextField whose prompt text, not its entered value, is resolved from a label key.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareNumberTextField extends NumberTextField implements LabelKeyAware {

    /**
     * Key for the prompt text; writing it through promptTextIdProperty() skips the refresh that
     * setPromptTextId performs.
     */
    StringProperty promptTextId = new SimpleStringProperty();

    public String getPromptTextId() {
        return promptTextId.get();
    }

    public void setPromptTextId(String promptTextId) {
        this.promptTextId.set(promptTextId);
        reloadLabel();
    }

    public StringProperty promptTextIdProperty() {
        return promptTextId;
    }

    /**
     * A blank or null key leaves the existing prompt text as it is.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(promptTextId.get())) {
            setPromptText(Util.getLabel(promptTextId.get()));
        }
    }
}
