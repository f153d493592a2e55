/*
 * Tab whose header text is resolved from a label key whenever setLabelId or reloadLabel runs.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.Tab;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareTab extends Tab implements LabelKeyAware {

    StringProperty labelId = new SimpleStringProperty();

    public LabelKeyAwareTab() {
    }

    public LabelKeyAwareTab(String text) {
        super(text);
    }

    public String getLabelId() {
        return labelId.get();
    }

    /**
     * Sets the key and re-reads the header text at once.
     */
    public void setLabelId(String labelId) {
        this.labelId.set(labelId);
        reloadLabel();
    }

    public StringProperty labelIdProperty() {
        return labelId;
    }

    /**
     * A null or whitespace-only key skips the lookup and keeps the current header.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(labelId.get())) {
            setText(Util.getLabel(labelId.get()));
        }
    }
}
