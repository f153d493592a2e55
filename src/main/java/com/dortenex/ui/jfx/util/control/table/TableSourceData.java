/*
 * Implemented by a table view to hand DraggableTableRow the list to reorder.
 */
package com.dortenex.ui.jfx.util.control.table;

import javafx.collections.ObservableList;

public interface TableSourceData<T> {
  ObservableList<T> getData();
}
