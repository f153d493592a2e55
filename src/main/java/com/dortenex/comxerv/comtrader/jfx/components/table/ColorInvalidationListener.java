/*
 * Keeps a table cell's background in step with the color of its ColoredTableColumn, while letting
 * a styled OrderbookTableRow override it. A per-cell ColumnChangeListener waits for the cell's
 * column to change, then subscribes to that column's CSS background rule. Each color change either
 * copies the rule into the cell style or clears the cell style when the row carries its own style.
 * Row and row-style changes are followed too, so emptying the row style restores the column color.
 * The cell is only weakly referenced, and the inner listeners are registered through weak
 * wrappers.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.ui.jfx.util.binding.WeakDependentInvalidationListener;

import java.lang.ref.WeakReference;

import javafx.beans.InvalidationListener;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;

import org.apache.commons.lang3.StringUtils;

public class ColorInvalidationListener {
    private ColorInvalidationListener() {}

    public static void registerForColoredTableColumn(TableColumn tableColumn, TableCell tableCell) {
        if (tableColumn instanceof ColoredTableColumn) {
            // Nothing is applied here; coloring starts only when the cell's column property next
            // changes to a ColoredTableColumn.
            tableCell.tableColumnProperty().addListener(new ColumnChangeListener(tableCell));
        }
    }

    private static final class ColumnChangeListener implements ChangeListener<TableColumn> {

        private final WeakReference<TableCell> cellWeakRef;
        /**
         * Both lambdas are kept in fields because they are registered only through
         * WeakChangeListener wrappers, which would otherwise let them be collected.
         */
        private final ChangeListener<String> styleChangeListener;
        private final ChangeListener<TableRow> tableRowChangeListener;
        private boolean rowListenerRegistered;

        private ColumnChangeListener(TableCell tableCell) {
            this.cellWeakRef = new WeakReference<>(tableCell);

            this.styleChangeListener = (observable, oldValue, newValue) -> {
                TableCell cell = this.cellWeakRef.get();
                if (null == cell) return;

                if (StringUtils.isEmpty(newValue)) {
                    setCellColorFromColumn(cell);
                } else {
                    cell.setStyle(null);
                }
            };

            this.tableRowChangeListener = (observable, oldValue, newValue) -> {
                TableCell cell = this.cellWeakRef.get();
                if (null == cell) return;

                if (newValue != null && newValue instanceof OrderbookTableRow) {
                    if (StringUtils.isNotEmpty(((TableRow) cell.getTableRow()).getStyle())) {
                        cell.setStyle(null);
                    }
                    ((OrderbookTableRow) newValue).styleProperty().addListener(
                            new WeakChangeListener<>(styleChangeListener));
                }
            };
        }

        @Override
        public void changed(ObservableValue<? extends TableColumn> columnProperty, TableColumn oldColumn,
                            TableColumn newColumn) {
            TableCell tableCell = this.cellWeakRef.get();
            if (null == tableCell) {
                // Once the cell has been collected, the listener detaches itself from the column
                // property.
                columnProperty.removeListener(this);
                return;
            }

            if (newColumn instanceof ColoredTableColumn) {
                tableColumnChanged((ColoredTableColumn) newColumn, tableCell);
            }
        }

        private void tableColumnChanged(ColoredTableColumn newColoredTableColumn, TableCell tableCell) {
            InvalidationListener colorListener = observable -> columnColorChanged();
            WeakDependentInvalidationListener weakColorListener = new WeakDependentInvalidationListener(colorListener,
                    tableCell);
            newColoredTableColumn.colorAsCssBackgroundRuleProperty().addListener(weakColorListener);

            // Applies the current rule right away, since the invalidation listener fires only on
            // later color changes.
            columnColorChanged();
        }

        private void columnColorChanged() {
            TableCell tableCell = this.cellWeakRef.get();

            if (null == tableCell || !(tableCell.getTableColumn() instanceof ColoredTableColumn)) return;

            // The weak row listener is added only once, on the first color change.
            if (!rowListenerRegistered) {
                rowListenerRegistered = true;
                tableCell.tableRowProperty().addListener(new WeakChangeListener<>(tableRowChangeListener));
            }

            // A styled OrderbookTableRow takes priority: the cell style is cleared so the row's
            // style stays visible. Otherwise the cell gets the column rule, which may itself be
            // null.
            if (tableCell.getTableRow() != null
                    && tableCell.getTableRow() instanceof OrderbookTableRow
                    && StringUtils.isNotEmpty(((TableRow) tableCell.getTableRow()).getStyle())) {
                tableCell.setStyle(null);
            } else {
                setCellColorFromColumn(tableCell);
            }
        }

        private void setCellColorFromColumn(TableCell<?, ?> tableCell) {
            // The cast relies on the column being a ColoredTableColumn. A null rule, from a
            // missing or transparent color, clears the cell style.
            String style = ((ColoredTableColumn) tableCell.getTableColumn()).getColorAsCssBackgroundRule();
            tableCell.setStyle(style);
        }
    }
}
