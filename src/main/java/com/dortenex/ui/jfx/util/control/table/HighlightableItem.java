/*
 * Lets an item expose its highlight both as a plain value and as an observable JavaFX property.
 */
package com.dortenex.ui.jfx.util.control.table;

import javafx.beans.property.ObjectProperty;

public interface HighlightableItem {
    HighlightItemInfo getHighlightItemInfo();
    ObjectProperty<HighlightItemInfo> highlightItemInfoProperty();
}
