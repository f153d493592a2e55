/*
 * Captures a table's top-level layout: one column descriptor per column id, in current
 * left-to-right order, plus the sort order as a list of ids. applyToTable restores column
 * properties first, then column order, then sort order, and the steps match stored data to live
 * columns only by id. Columns with a blank or null id are never stored. Ids beginning with
 * "separator" get their separator columns recreated through CustomTableView.addSeparator during
 * reordering.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.storage;

import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.SeparatorTableColumn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import org.apache.commons.lang3.StringUtils;

public class StorableTableLayoutDescriptor<S> implements Serializable {
    /**
     * The insertion order is the column order at capture time, and restoreOrderingOfColumns
     * depends on it.
     */
    private final Map<String, StorableTableColumnDescriptor> columnDescriptors;
    private final List<String> sortOrder;
    private static final long serialVersionUID = 1L;

    private StorableTableLayoutDescriptor(Map<String, StorableTableColumnDescriptor> columnDescriptors, List<String> sortOrder) {
        this.columnDescriptors = columnDescriptors;
        this.sortOrder = sortOrder;
    }

    public static <S> StorableTableLayoutDescriptor<S> fromTable(TableView<S> tableView, boolean onlyVisibleColumns) {
        // A LinkedHashMap keeps left-to-right order. If two columns share an id, the later
        // descriptor replaces the earlier one but keeps the first column's position.
        Map<String, StorableTableColumnDescriptor> descriptorsForColumnsWithId = new LinkedHashMap<>();
        for (TableColumn<?, ?> tableColumn : tableView.getColumns()) {
            if (isStorableColumn(tableColumn, onlyVisibleColumns)) {
                descriptorsForColumnsWithId.put(tableColumn.getId(), StorableTableColumnDescriptor.fromTableColumn(tableColumn));
            }
        }
        // The sort order is filtered by the same rule, so with onlyVisibleColumns a hidden sort
        // column is left out.
        List<String> sortOrder = new ArrayList<>(tableView.getSortOrder().size());
        for (TableColumn<?, ?> tableColumn : tableView.getSortOrder()) {
            if (isStorableColumn(tableColumn, onlyVisibleColumns)) {
                sortOrder.add(tableColumn.getId());
            }
        }
        return new StorableTableLayoutDescriptor<>(descriptorsForColumnsWithId, sortOrder);
    }

    /**
     * StringUtils.isNotBlank treats null, empty and whitespace-only ids as not storable.
     */
    private static boolean isStorableColumn(TableColumn<?, ?> tableColumn, boolean onlyVisibleColumns) {
        return StringUtils.isNotBlank(tableColumn.getId()) &&
                (!onlyVisibleColumns || tableColumn.isVisible());
    }

    public static <S> StorableTableLayoutDescriptor<S> fromTable(TableView<S> tableView) {
        return fromTable(tableView, false);
    }

    public void applyToTable(CustomTableView<S> tableView) {
        applyColumnsProperties(tableView);
        restoreOrderingOfColumns(tableView);
        restoreSortOrder(tableView);
    }

    public void restoreSortOrder(TableView<S> tableView) {
        // A null sort order leaves the table's current sorting untouched, whereas an empty list
        // clears it.
        if (sortOrder == null) return;

        tableView.getSortOrder().clear();
        // Ids with no matching column are skipped, and only the first column with a matching id is
        // added.
        for (String id : sortOrder) {
            for (TableColumn<S, ?> column : tableView.getColumns()) {
                if (id.equals(column.getId())) {
                    tableView.getSortOrder().add(column);
                    break;
                }
            }
        }
    }

    /**
     * Moves each stored column to the next index in stored order, and columns not in the map keep
     * their relative order after them. For example, stored [b, a] and table [a, b, c]: b moves to
     * 0, giving [b, a, c], and then a moves to 1, leaving [b, a, c].
     */
    private void restoreOrderingOfColumns(CustomTableView<S> tableView) {
        ObservableList<TableColumn<S, ?>> columns = tableView.getColumns();
        int index = 0;
        for (Map.Entry<String, StorableTableColumnDescriptor> entry : columnDescriptors.entrySet()) {
            if (entry.getKey().startsWith("separator")) {
                // The separator is created only here, after applyColumnsProperties has already
                // run, so its stored properties are applied to it directly.
                SeparatorTableColumn<S> column = tableView.addSeparator(entry.getKey());

                entry.getValue().applyToTableColumn(column);

                // Removing first means the separator ends up at exactly the target index, whether
                // or not addSeparator already inserted it.
                columns.remove(column);
                columns.add(index++, column);
            } else {
                // The loop breaks right after the list is changed, so it never keeps iterating
                // over a list it has just modified.
                for (TableColumn<S, ?> column : columns) {
                    if (entry.getKey().equals(column.getId())) {
                        columns.remove(column);
                        columns.add(index++, column);
                        break;
                    }
                }
            }
        }
    }

    private void applyColumnsProperties(TableView<S> tableView) {
        ObservableList<TableColumn<S, ?>> columns = tableView.getColumns();
        for (TableColumn<?, ?> tableColumn : columns) {
            // Columns without a stored descriptor keep their current properties.
            if (columnDescriptors.containsKey(tableColumn.getId())) {
                columnDescriptors.get(tableColumn.getId()).applyToTableColumn(tableColumn);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StorableTableLayoutDescriptor(\n");
        for (Map.Entry<String, StorableTableColumnDescriptor> entry : columnDescriptors.entrySet()) {
            sb.append("    " + entry.getKey() + ":" + entry.getValue() + "\n");
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the live map, so changes made through it alter this descriptor.
     */
    public Map<String, StorableTableColumnDescriptor> getColumnDescriptors() {
        return columnDescriptors;
    }
}
