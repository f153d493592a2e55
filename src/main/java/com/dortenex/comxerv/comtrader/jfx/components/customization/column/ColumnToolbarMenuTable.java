/*
 * Menu table that lists a target table's columns as rows, where toggling, reordering or adding
 * separators changes the target table. data holds every row in column order and filteredData is
 * the view shown; any change to the shown items rewrites the target's columns from data. Color
 * changes on colored columns flow to the column, a separator hidden in the menu is dropped from
 * data and so from the table, and a context menu shows or hides every column at once.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.column;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.common.ToolbarMenuTable;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.SeparatorTableColumn;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.TableSourceData;

import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableColumn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColumnToolbarMenuTable<S> extends ToolbarMenuTable<ColumnToolbarMenuRow<S>> implements TableSourceData<ColumnToolbarMenuRow<S>> {

    private static final Logger LOG = LoggerFactory.getLogger(ColumnToolbarMenuTable.class);

    /**
     * Must be injected before the constructor sets its context menu.
     */
    @FXML private TableColumn<S, ?> showColumnColumn;

    private final CustomTableView<S> targetTableView;

    /**
     * Source list in target column order; filteredData wraps it and is what this table displays.
     */
    private final ObservableList<ColumnToolbarMenuRow<S>> data;
    private final FilteredList<ColumnToolbarMenuRow<S>> filteredData;

    public ColumnToolbarMenuTable(CustomTableView<S> targetTableView, ApplicationContext applicationContext) {
        super(applicationContext);

        this.targetTableView = targetTableView;

        data = FXCollections.observableArrayList();
        filteredData = new FilteredList<>(data);

        targetTableView.getColumns().stream()
                .map(this::getColumnToolbarMenuRow)
                .forEach(data::add);

        setItems(filteredData);
        // The cast selects the invalidation overload, so one callback runs per change. Changes to
        // data reach it through the filtered list.
        getItems().addListener((InvalidationListener) this::applyTableColumns);

        showColumnColumn.setContextMenu(createColumnContextMenu());
    }

    private void applyTableColumns(Observable observable) {

        LOG.trace("Listener called for {}", observable);

        // Columns come from data, not the filtered view, so rows hidden by the filter keep their
        // columns in the target table.
        List<TableColumn<S, ?>> newColumns = data.stream()
                .map(ColumnToolbarMenuRow::getColumn)
                .toList();
        targetTableView.getColumns().setAll(newColumns);

    }

    private void checkShowColumnAll(boolean check) {
        // Iterates a copy because hiding a separator row removes it from data, which changes the
        // item list during the loop.
        List.copyOf(getItems()).forEach(item -> item.setVisible(check));
    }

    private ContextMenu createColumnContextMenu() {

        MenuItem selectAllMenuItem = new MenuItem(Util.getLabel("commons_selectAll"));
        selectAllMenuItem.setOnAction(event -> checkShowColumnAll(true));

        MenuItem clearAllMenuItem = new MenuItem(Util.getLabel("commons_clearAll"));
        clearAllMenuItem.setOnAction(event -> checkShowColumnAll(false));

        return new ContextMenu(selectAllMenuItem, clearAllMenuItem);
    }

    @Override
    public ObservableList<ColumnToolbarMenuRow<S>> getData() {
        return data;
    }

    private ColumnToolbarMenuRow<S> getColumnToolbarMenuRow(TableColumn<S, ?> tableColumn) {
        ColumnToolbarMenuRow<S> columnToolbarMenuRow = new ColumnToolbarMenuRow<>(tableColumn);

        if (tableColumn instanceof ColoredTableColumn) {
            columnToolbarMenuRow.enableColorPicker();
            columnToolbarMenuRow.setColor(((ColoredTableColumn) tableColumn).getColor());

            // Later picker choices are written straight to the column.
            columnToolbarMenuRow.colorProperty().addListener((observable, oldValue, newValue) -> ((ColoredTableColumn) tableColumn).setColor(newValue));
        } else {
            columnToolbarMenuRow.disableColorPicker();
        }

        // Remove separator from table when it's hidden in toolbar
        if (tableColumn instanceof SeparatorTableColumn) {
            // Only a change to false removes the row; the removal then reaches the target table
            // through applyTableColumns.
            columnToolbarMenuRow.visibleProperty().addListener((observable, oldValue, newValue) -> {
                if (! newValue) {
                    data.remove(columnToolbarMenuRow);
                }
            });
        }

        return columnToolbarMenuRow;
    }

    @Override
    public void addSeparator() {
        SeparatorTableColumn<S> separatorTableColumn = targetTableView.addSeparator("separator" + System.currentTimeMillis());
        separatorTableColumn.setId("separator" + System.currentTimeMillis());

        ColumnToolbarMenuRow<S> columnToolbarMenuRow = getColumnToolbarMenuRow(separatorTableColumn);
        // Setting true never triggers the separator removal listener, which acts only on false.
        columnToolbarMenuRow.setVisible(true);

        int selectedIndex = getSelectionModel().getSelectedIndex();
        // With a selection, the separator goes right after the selected row's position in data:
        // view row 2 mapped to source index 4 gives index 5. With no selection it is appended.
        int index = selectedIndex == -1 ? data.size() : filteredData.getSourceIndex(selectedIndex) + 1;

        data.add(index, columnToolbarMenuRow);

        // The filter may hide the new row, in which case indexOf gives -1 and nothing is selected.
        int viewIndex = getItems().indexOf(columnToolbarMenuRow);
        if (viewIndex >= 0) {
            getSelectionModel().select(viewIndex);
            smoothScrollTo(viewIndex);
        }
    }
}
