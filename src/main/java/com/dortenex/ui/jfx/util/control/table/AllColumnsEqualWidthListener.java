/*
 * Keeps every visible column of a table at an equal share of the table's width. The private
 * constructor only registers listeners: a list listener on the column list and a weakly wrapped
 * invalidation listener on each column's visibility, and both lead to rebindColumns. rebindColumns
 * binds the preferred width of each visible column to the table width divided by the visible
 * count. apply builds the instance and runs the first rebind itself, since nothing else triggers
 * it until a column or its visibility changes.
 */
package com.dortenex.ui.jfx.util.control.table;

import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumnBase;
import javafx.scene.control.TableView;

public class AllColumnsEqualWidthListener {

  private final TableView tableView;

  // strong reference keeps the weakly registered listener alive
  private final InvalidationListener rebindColumnsListener;

  /**
   * This wrapper, not the raw listener, is what gets registered on each visibility property, so
   * the same object must be passed to removeListener when a column leaves the list.
   */
  private final WeakInvalidationListener weakRebindColumnsListener;

  private AllColumnsEqualWidthListener(TableView tableView) {
    this.tableView = tableView;

    final ObservableList<TableColumn> columns = tableView.getColumns();

    rebindColumnsListener = observable -> rebindColumns();
    weakRebindColumnsListener = new WeakInvalidationListener(rebindColumnsListener);

    // The lambda captures this, so the column list keeps the instance reachable for as long as the
    // list itself lives.
    columns.addListener((ListChangeListener<TableColumn>) this::columnsChanged);
    columns.stream()
           .map(TableColumnBase::visibleProperty)
           .forEach(column -> column.addListener(weakRebindColumnsListener));
  }

  /**
   * Moves the visibility listener from removed columns to added ones across every change step,
   * then rebinds once after all steps are read.
   */
  private void columnsChanged(ListChangeListener.Change<? extends TableColumn> c) {
    while (c.next()) {
      for (TableColumn removed : c.getRemoved()) {
        removed.visibleProperty().removeListener(weakRebindColumnsListener);
      }

      for (TableColumn added : c.getAddedSubList()) {
        added.visibleProperty().addListener(weakRebindColumnsListener);
      }
    }

    rebindColumns();
  }

  /**
   * Example: a table 600 wide with 3 visible columns binds each to 200; hiding one fires the
   * visibility listener and rebinds the remaining two to 300.
   */
  private void rebindColumns() {
    final List<TableColumn> columns = tableView.getColumns();

    final ReadOnlyDoubleProperty tableWidth = tableView.widthProperty();
    final long visibleColumns = columns.stream()
                                       .filter(TableColumnBase::isVisible)
                                       .count();

    // With no visible column there is nothing to share and no division by zero; existing bindings
    // are left as they were, as are those of hidden columns.
    if (visibleColumns == 0) {
      return;
    }

    columns.stream()
           .filter(TableColumnBase::isVisible)
           .forEach(column -> {
             // Drops the binding to the old divisor before binding to the new visible count.
             column.prefWidthProperty().unbind();
             column.prefWidthProperty().bind(tableWidth.divide(visibleColumns));
           });
  }

  public static void apply(TableView tableView) {
    new AllColumnsEqualWidthListener(tableView).rebindColumns();
  }
}
