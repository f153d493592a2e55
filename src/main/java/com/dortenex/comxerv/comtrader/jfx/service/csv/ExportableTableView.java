/*
 * Adapts a TableView for CSV export. Only top-level columns that are visible and not marked
 * non-exportable count, and column names and column indices both refer to that filtered list. A
 * cell's export value is the column's raw cell data, unless the column uses a GenericCellFactory
 * whose customizer supplies export text. The rows are either all items or only the selected ones,
 * taken as a snapshot copy.
 */
package com.dortenex.comxerv.comtrader.jfx.service.csv;

import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumnBase;
import javafx.scene.control.TableView;
import javafx.util.Callback;

/**
 * {@link ExportableView} wrapping {@link TableView}.
 *
 * @param <S> item type
 */
public class ExportableTableView<S> implements ExportableView<S> {

    /**
     * Chooses which rows getItems returns.
     */
    public enum Mode {
        ALL,
        SELECTED
    }

    private final TableView<S> tableView;
    private final Mode mode;

    public ExportableTableView(TableView<S> tableView, Mode mode) {
        this.tableView = tableView;
        this.mode = mode;
    }

    @Override
    public List<String> getColumnNames() {
        // getColumns lists only top-level columns, so nested child columns are not visited.
        return tableView.getColumns()
                .stream()
                .filter(this::filterTableColumn)
                .map(TableColumnBase::getText)
                .toList();
    }

    @Override
    public Object getColumnData(int columnIndex, S item) {
        // The index counts filtered columns only. Example: with columns A (hidden), B and C, index
        // 1 yields C. An index past the end gives null. The filter runs again on every call.
        return tableView.getColumns()
                .stream()
                .filter(this::filterTableColumn)
                .skip(columnIndex)
                .findFirst()
                .map(column -> getCellData(item, column))
                .orElse(null);
    }

    private Object getCellData(S item, TableColumn<S, ?> column) {
        final Object cellData = column.getCellData(item);
        final Callback<?, ?> cellFactory = column.getCellFactory();
        // The cast is raw because the customizer's type parameter is unknown here; the cell data
        // is passed to getText as it is.
        if (cellFactory instanceof GenericCellFactory<?, ?> gcf
                && gcf.getCellCustomizer() instanceof ExportableCellText<?>) {
            return ((ExportableCellText) gcf.getCellCustomizer()).getText(cellData);
        }

        return cellData;
    }

    /**
     * Returns whether the column is visible and exportable
     */
    private boolean filterTableColumn(TableColumn<S, ?> column) {
        // A column that does not implement ExportableTableColumn is exported whenever it is
        // visible.
        return column.isVisible()
                && (!(column instanceof ExportableTableColumn) || ((ExportableTableColumn) column).isExportable());
    }

    @Override
    public List<S> getItems() {
        final ObservableList<S> items = mode == Mode.SELECTED
                ? tableView.getSelectionModel().getSelectedItems()
                : tableView.getItems();
        // The copy keeps the exported rows stable if the table or the selection changes during an
        // export.
        return new ArrayList<>(items);
    }
}
