/*
 * Menu whose title text is resolved from a label key, with the same refresh rules as the other
 * label-key-aware controls.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Menu;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareMenu extends Menu implements LabelKeyAware {

    StringProperty labelId = new SimpleStringProperty();

    /**
     * Starts with an empty title; a key set later replaces it.
     */
    public LabelKeyAwareMenu() {
        super("");
    }

    public LabelKeyAwareMenu(String text) {
        super(text, null);
    }

    public LabelKeyAwareMenu(String text, Node graphic) {
        super(text, graphic);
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
     * Only a non-blank key reaches Util.getLabel; otherwise the title given to the constructor is
     * kept.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(labelId.get())) {
            setText(Util.getLabel(labelId.get()));
        }
    }
}
