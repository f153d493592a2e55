/*
 * Table skin whose virtual flow can rebuild its cells on demand. forceCleanPile casts to the
 * nested flow, which recreates its cells and lays itself out right away; the cast holds because
 * createVirtualFlow always returns that subclass.
 */
package com.dortenex.ui.jfx.util.control.table;

import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.skin.TableViewSkin;
import javafx.scene.control.skin.VirtualFlow;

public class TableViewSkinWithPileCleaner<S> extends TableViewSkin<S> {

  public TableViewSkinWithPileCleaner(TableView<S> tableView) {
    super(tableView);
  }

  @Override
  protected VirtualFlow<TableRow<S>> createVirtualFlow() {
    return new CleanableVirtualFlow<>();
  }

  public void forceCleanPile() {
    ((CleanableVirtualFlow)getVirtualFlow()).forceCleanPile();
  }

  private static final class CleanableVirtualFlow<S> extends VirtualFlow<TableRow<S>> {

    public void forceCleanPile() {
      recreateCells();
      super.layoutChildren();
    }
  }
}
