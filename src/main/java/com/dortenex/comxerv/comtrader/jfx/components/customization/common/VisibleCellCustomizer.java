package com.dortenex.comxerv.comtrader.jfx.components.customization.common;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarItem;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;

/**
 * Shows a row's visibility as a checkbox bound both ways to the item's visible property, so
 * ticking it changes the item directly. A new checkbox is made for each call, and it is disabled
 * for bottom toolbar items that cannot be hidden.
 */
public class VisibleCellCustomizer extends GenericCellCustomizer<CustomizableItem, Boolean> {
    @Override
    protected Node getGraphic(Boolean cellItem, CustomizableItem rowValue, Node defaultGraphic) {
        CheckBox checkBox = new CheckBox();
        checkBox.selectedProperty().bindBidirectional(rowValue.visibleProperty());
        if (rowValue instanceof BottomToolbarItem)
            checkBox.setDisable(!((BottomToolbarItem)rowValue).isHidable());
        return checkBox;
    }
}
