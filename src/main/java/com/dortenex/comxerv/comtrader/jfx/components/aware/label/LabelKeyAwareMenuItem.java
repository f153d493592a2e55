/*
 * Menu item whose text is taken from a label key when setLabelId or reloadLabel is called.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.MenuItem;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareMenuItem extends MenuItem implements LabelKeyAware {

    StringProperty labelId = new SimpleStringProperty();

    /**
     * Starts with null text and no graphic until a key or text is set.
     */
    public LabelKeyAwareMenuItem() {
        super(null, null);
    }

    public LabelKeyAwareMenuItem(String text) {
        super(text, null);
    }

    public LabelKeyAwareMenuItem(String text, Node graphic) {
        super(text, graphic);
    }

    public String getLabelId() {
        return labelId.get();
    }

    /**
     * Stores the key, then refreshes the text immediately.
     */
    public void setLabelId(String labelId) {
        this.labelId.set(labelId);
        reloadLabel();
    }

    public StringProperty labelIdProperty() {
        return labelId;
    }

    /**
     * Leaves the item text unchanged when the key is null, empty or only whitespace.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(labelId.get())) {
            setText(Util.getLabel(labelId.get()));
        }
    }
}
