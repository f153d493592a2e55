/*
 * Supplies a table row whose skin is its own nested subclass, which only passes the row to
 * TableRowSkin. asRowFactory resets the table's fixed cell size to -1 each time it creates a row,
 * so rows are sized from their content instead of a fixed height.
 */
package com.dortenex.ui.jfx.util.control.table;

import javafx.scene.control.Skin;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.skin.TableRowSkin;
import javafx.util.Callback;

public class ComputedHeightTableRow<S> extends TableRow<S> {

  @Override
  protected Skin<?> createDefaultSkin() {
    return new ComputedHeightTableRowSkin<>(this);
  }

  @SuppressWarnings({ "unchecked", "SuspiciousMethodCalls" })
  public static <S> Callback<TableView<S>, TableRow<S>> asRowFactory() {
    return tableView -> {
      tableView.setFixedCellSize(-1);
      return new ComputedHeightTableRow<>();
    };
  }

  protected static class ComputedHeightTableRowSkin<S> extends TableRowSkin<S> {

    public ComputedHeightTableRowSkin(TableRow<S> tableRow) {
      super(tableRow);
    }
  }
}
