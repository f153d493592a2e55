package com.dortenex.comxerv.comtrader.jfx.components.table;

import javafx.beans.DefaultProperty;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.util.Callback;

/**
 * Resizing policy, which gives the remaining table width to the selected grow column.
 */
@DefaultProperty("growColumn")
public class GrowColumnResizePolicy<S> implements Callback<TableView.ResizeFeatures<S>, Boolean> {

    private TableColumn<S, ?> growColumn;

    /**
     * Width kept free next to the columns, subtracted from the table width before sharing out.
     */
    private static int MARGIN = 11;

    @Override
    public Boolean call(TableView.ResizeFeatures<S> param) {
        // A null column means the whole table is being resized rather than a single column being
        // dragged.
        if (param.getColumn() != null) {
            // resize column under cursor
            param.getColumn().setPrefWidth(param.getColumn().getWidth() + param.getDelta());
        }

        // Example: table 800, margin 11, other visible columns 300 gives the grow column 489. The
        // result can be negative if the other columns are wider.
        double remainingWidth = param.getTable().getWidth() - MARGIN;

        for (TableColumn<S, ?> column : param.getTable().getVisibleLeafColumns()) {
            // growColumn must be set and visible; a null growColumn throws at setPrefWidth below.
            if (!column.equals(growColumn)) {
                remainingWidth -= column.getWidth();
            }
        }

        // give the remaining width to the grow column
        growColumn.setPrefWidth(remainingWidth);

        return true;
    }

    public TableColumn getGrowColumn() {
        return growColumn;
    }

    public void setGrowColumn(TableColumn growColumn) {
        this.growColumn = growColumn;
    }
}
