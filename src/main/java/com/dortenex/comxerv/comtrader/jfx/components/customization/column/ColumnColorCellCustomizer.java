/*
 * Puts a color picker in the color cell of rows whose picker is enabled and keeps the row's color
 * bound to that picker.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.column;

import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class ColumnColorCellCustomizer extends GenericCellCustomizer<ColumnToolbarMenuRow, ColumnColor> {

    @Override
    protected Node getGraphic(ColumnColor cellItem, ColumnToolbarMenuRow rowValue, Node defaultGraphic) {

        // columns that doesn't have disabled color picker
        if (! rowValue.isColorPickerDisabled()) {
            ColumnColorPicker columnColorPicker = new ColumnColorPicker();
            columnColorPicker.setValue(cellItem);

            // A new bind replaces any earlier one, and while the binding lasts the row color
            // cannot be set directly.
            rowValue.colorProperty().bind(columnColorPicker.valueProperty());

            return columnColorPicker;
        }

        return null;
    }

}
