/*
 * Row model for one table column in the column customization menu. It copies the column's
 * visibility, color and description at construction, then pushes later visibility changes back to
 * the column and redraws its table. The color and the picker-disabled flag are only held here for
 * others to read or bind.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.column;

import com.dortenex.comxerv.comtrader.jfx.components.customization.common.CustomizableItem;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.TableColumnWithDescription;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.TableColumn;

public class ColumnToolbarMenuRow<S> extends CustomizableItem {

    private final TableColumn<S, ?> column;
    private final SimpleObjectProperty<ColumnColor> color;
    /**
     * Starts false; the cell customizer reads it to decide whether to show a picker.
     */
    private final SimpleBooleanProperty colorPickerDisabled;
    private final String description;

    public ColumnToolbarMenuRow(TableColumn<S, ?> column) {

        // Copied before the listener is attached, so the initial value neither writes back nor
        // refreshes the table.
        setVisible(column.isVisible());
        this.column = column;

        // Stays null unless the column is a ColoredTableColumn.
        this.color = new SimpleObjectProperty<>(null);
        if (column instanceof ColoredTableColumn) {
            color.setValue(((ColoredTableColumn) column).getColor());
        }

        if (column instanceof TableColumnWithDescription) {
            description = ((TableColumnWithDescription) column).getDescription();
        } else {
            description = super.getDescription();
        }

        colorPickerDisabled = new SimpleBooleanProperty(false);

        visibleProperty().addListener((observable, oldValue, newValue) -> {
            column.setVisible(newValue);
            // The column must already belong to a table view by the time visibility changes.
            column.getTableView().refresh(); // redraw the table after the visibility change
        });
    }

    public TableColumn<S, ?> getColumn() {
        return column;
    }

    public ColumnColor getColor() {
        return color.get();
    }

    public SimpleObjectProperty<ColumnColor> colorProperty() {
        return color;
    }

    public void setColor(ColumnColor columnColor) {
        color.set(columnColor);
    }

    public void disableColorPicker() {
        colorPickerDisabled.set(true);
    }

    public boolean isColorPickerDisabled() {
        return colorPickerDisabled.get();
    }

    public void enableColorPicker() {
        colorPickerDisabled.set(false);
    }


    @Override
    public String getDescription() {
        return description;
    }
}
