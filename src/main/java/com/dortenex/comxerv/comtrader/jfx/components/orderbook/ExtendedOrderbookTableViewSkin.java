/*
 * Skin for the order book table that adds a tooltip to each column header whose column is a
 * TableColumnWithTooltip. It reports a preferred width equal to the sum of the visible leaf
 * columns' minimum widths plus the left and right insets, so the table asks only for its columns'
 * minimum space.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.ui.jfx.util.control.table.TableViewSkinWithPileCleaner;

import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumnBase;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;
import javafx.scene.control.TreeTableView;
import javafx.scene.control.skin.TableColumnHeader;
import javafx.scene.control.skin.TableViewSkinBase;

public class ExtendedOrderbookTableViewSkin<S> extends TableViewSkinWithPileCleaner<S> {

    public ExtendedOrderbookTableViewSkin(TableView<S> tableView) {
        super(tableView);
        // The listener runs on every change to the header list and installs a tooltip on every
        // header in the list, not only on added ones. Headers present before it was attached get
        // no tooltip until a later change.
        getTableHeaderRow().getRootHeader().getColumnHeaders().addListener((ListChangeListener<Object>) c -> {
            for (TableColumnHeader h : ((ObservableList<TableColumnHeader>) c.getList())) {
                if (h.getTableColumn() instanceof TableColumnWithTooltip) {
                    final TableColumnWithTooltip columnWithTooltip = (TableColumnWithTooltip) h.getTableColumn();
                    Tooltip tooltip = new Tooltip(columnWithTooltip.getTooltipText());
                    Tooltip.install(h, tooltip);
                }
            }
        });
    }

    @Override
    protected double computePrefWidth(double height, double topInset, double rightInset, double bottomInset, double leftInset) {
        // Uses minimum widths, not current ones: columns with minimum 80 and 120 and insets of 1
        // on each side give 202.
        return getVisibleLeafColumns(this).stream().mapToDouble(TableColumnBase::getMinWidth).sum() + rightInset + leftInset;
    }

    /**
     * Works for TableView and TreeTableView skins; any other control yields an empty list.
     */
    public static <TC extends TableColumnBase<?, ?>> ObservableList<TC> getVisibleLeafColumns(TableViewSkinBase<?, ?, ?, ?, TC> tableSkin) {
        final Object control = tableSkin.getSkinnable();
        if (control instanceof TableView) {
            return ((TableView)control).getVisibleLeafColumns();
        } else if (control instanceof TreeTableView) {
            return ((TreeTableView)control).getVisibleLeafColumns();
        }
        return FXCollections.emptyObservableList();
    }
}
