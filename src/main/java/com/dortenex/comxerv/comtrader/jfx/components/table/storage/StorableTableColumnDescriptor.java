/*
 * Holds a serializable snapshot of one column's visibility, width, sort type and, for a
 * ColoredTableColumn, its colour. fromTableColumn captures these values and applyToTableColumn
 * writes them back onto a column.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.storage;

import com.dortenex.comxerv.comtrader.jfx.components.customization.column.ColumnColor;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;

import java.io.Serializable;

import javafx.scene.control.TableColumn;

public class StorableTableColumnDescriptor implements Serializable {
    /**
     * Changing this value makes descriptors serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2L;
    private final boolean visible;
    private final ColumnColor color;
    private final double width;
    private final TableColumn.SortType sortType;

    private StorableTableColumnDescriptor(boolean visible, double width, TableColumn.SortType sortType, ColumnColor color) {
        this.visible = visible;
        this.width = width;
        this.color = color;
        this.sortType = sortType;
    }

    /**
     * Used for columns that are not ColoredTableColumn, so the colour stays null.
     */
    private StorableTableColumnDescriptor(boolean visible, double width, TableColumn.SortType sortType) {
        this(visible, width, sortType, null);
    }

    /**
     * Captures the column's actual width from getWidth.
     */
    protected static StorableTableColumnDescriptor fromTableColumn(TableColumn<?, ?> tableColumn) {
        if (tableColumn instanceof ColoredTableColumn) {
            ColumnColor currentColor = ((ColoredTableColumn) tableColumn).getColor();

            return new StorableTableColumnDescriptor(tableColumn.isVisible(), tableColumn.getWidth(), tableColumn.getSortType(), currentColor);
        }
        else {
            return new StorableTableColumnDescriptor(tableColumn.isVisible(), tableColumn.getWidth(), tableColumn.getSortType());
        }
    }

    public void applyToTableColumn(TableColumn<?, ?> tableColumn) {
        tableColumn.setVisible(visible);
        // The captured actual width is restored as the preferred width, which the table may still
        // adjust during layout.
        tableColumn.setPrefWidth(width);
        tableColumn.setSortType(sortType);
        if (tableColumn instanceof ColoredTableColumn) {
            // A null colour leaves the column's current colour in place, so a descriptor taken
            // from an uncoloured column never clears a colour.
            if (color != null) {
                ((ColoredTableColumn) tableColumn).setColor(color);
            }
        }
    }

    @Override
    public String toString() {
        return "StorableTableColumnDescriptor{"
                + "visible=" + visible
                + ", color='" + color + '\''
                + ", width=" + width
                + ", sortType=" + sortType
                + '}';
    }
}
