/*
 * Table column that carries a ColumnColor and derives a CSS background rule from it, exposed as a
 * read-only property, plus an exportable flag that defaults to true.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.jfx.components.customization.column.ColumnColor;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableTableColumn;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ColoredTableColumn<S, T> extends TableColumnWithDescription<S, T> implements ExportableTableColumn {

    private boolean exportable = true;
    private final StringProperty colorAsCssBackgroundRule = new SimpleStringProperty();
    private ColumnColor color;

    public ColoredTableColumn() {
        super();
        // Starting with ColumnColor.DEFAULT means the rule is computed before any listener reads
        // it.
        setColor(ColumnColor.DEFAULT);
    }

    public void setColor(ColumnColor color) {
        this.color = color;
        // No color, or an opacity of zero or less, yields a null rule, so cells show no column
        // background.
        if (color == null || color.getColor().getOpacity() <= 0) {
            colorAsCssBackgroundRule.setValue(null);
        } else {
            // Color.toString gives 0xrrggbbaa, and dropping the 0x leaves plain hex, so Color.RED
            // becomes "-fx-background-color: #ff0000ff;".
            colorAsCssBackgroundRule.setValue(
                    "-fx-background-color: #" + this.color.getColor().toString().substring(2) + ";");
        }
    }

    public ColumnColor getColor() {
        return this.color;
    }

    @Override
    public boolean isExportable() {
        return exportable;
    }

    public void setExportable(boolean exportable) {
        this.exportable = exportable;
    }

    public String getColorAsCssBackgroundRule() {
        return colorAsCssBackgroundRule.get();
    }

    public ReadOnlyStringProperty colorAsCssBackgroundRuleProperty() {
        return colorAsCssBackgroundRule;
    }
}
