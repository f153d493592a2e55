package com.dortenex.comxerv.comtrader.jfx.components.customization.common;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Row of a customization table (toolbar items, table columns). It keeps the visibility flag that
 * the table's checkbox edits; subclasses supply the description shown next to it.
 */
public abstract class CustomizableItem {

    /**
     * Items start out visible; subclasses set the real state in their constructors.
     */
    private final BooleanProperty visible = new SimpleBooleanProperty(this, "visible", true);

    public boolean isVisible() {
        return visible.get();
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public BooleanProperty visibleProperty() {
        return visible;
    }

    /**
     * An item without a description of its own has none, so its description cell stays empty.
     */
    public String getDescription() {
        return null;
    }
}
