/*
 * Skin for CustomTableView that installs header tooltips for columns of type
 * TableColumnWithTooltip. It also turns the header's show-hide-columns corner button into an
 * opener for a column customization popup, which gets the table and the table's title.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.customization.column.ColumnToolbarMenuTable;
import com.dortenex.comxerv.comtrader.jfx.components.customization.common.ToolbarPopup;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.control.Tooltip;
import javafx.scene.control.skin.TableColumnHeader;
import javafx.scene.control.skin.TableHeaderRow;
import javafx.scene.control.skin.TableViewSkin;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomTableViewSkin<S> extends TableViewSkin<S> {
    private static final Logger LOG = LoggerFactory.getLogger(CustomTableViewSkin.class);
    private final CustomTableView<S> tableView;
    private final ApplicationContext appContext;

    public CustomTableViewSkin(CustomTableView<S> tableView, ApplicationContext appContext) {
        super(tableView);
        this.tableView = tableView;
        this.appContext = appContext;

        // On each change the whole header list is walked, not only the added headers, and a fresh
        // Tooltip is installed with the text the column holds at that moment. Headers get tooltips
        // only when this list changes.
        getTableHeaderRow().getRootHeader().getColumnHeaders().addListener(
                (ListChangeListener<Object>) c -> {
                for (Object header : c.getList()) {
                    // The cast assumes every element of the header list is a TableColumnHeader.
                    TableColumnHeader h = (TableColumnHeader) header;
                    if (h.getTableColumn() instanceof TableColumnWithTooltip) {
                        TableColumnWithTooltip columnWithTooltip = (TableColumnWithTooltip) h.getTableColumn();

                        Tooltip tooltip = new Tooltip(columnWithTooltip.getTooltipText());
                        Tooltip.install(h, tooltip);
                    }
                }
            }
        );

        addCustomTableMenu();
    }

    public void addCustomTableMenu() {
        // Replaces any existing mouse-pressed handler on the corner button.
        Node child = getCornerRegion(getTableHeaderRow());
        if (child != null) {
            child.setOnMousePressed(me -> showComponents());
        }
    }

    /**
     * Finds the first StackPane child carrying the "show-hide-columns-button" style class. If none
     * exists, it logs an error and returns null, so no menu is attached.
     */
    private static Pane getCornerRegion(TableHeaderRow headerRow) {
        for (Node node : headerRow.getChildren()) {
            if (node instanceof StackPane) {
                if (node.getStyleClass().contains("show-hide-columns-button")) {
                    return (Pane) node;
                }
            }
        }
        LOG.error("Unable to find CornerRegion");
        return null;
    }

    private void showComponents() {
        ToolbarPopup toolbarPopup = new ToolbarPopup(appContext,
                new ColumnToolbarMenuTable(((CustomTableView) getSkinnable()), this.appContext),
                Util.getLabel("toolbarMenuTabel_customColumn_hint"));
        // Uses the table's title, which stays null if setTitle was never called.
        toolbarPopup.show(this.tableView.getTitle());
    }
}
