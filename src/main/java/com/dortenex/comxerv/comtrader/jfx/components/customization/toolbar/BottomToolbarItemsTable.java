/*
 * Configuration table of bottom toolbar items, whose one override inserts a fresh separator row
 * and selects it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.common.ToolbarMenuTable;

public class BottomToolbarItemsTable extends ToolbarMenuTable<BottomToolbarItem> {
    public BottomToolbarItemsTable(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public void addSeparator() {
        BottomToolbarSeparator delimiter = new BottomToolbarSeparator();
        // The separator is the real toolbar node, and its preview is a second, separate separator
        // instance.
        BottomToolbarItem item = new BottomToolbarItem(delimiter, delimiter.getPreviewForConfigTable(), delimiter.getDescription(), delimiter.isHidable());
        // Hiding a separator deletes its row instead of keeping a hidden entry.
        item.visibleProperty().addListener((observable, oldValue, newValue) -> {
            if (!newValue) {
                getItems().remove(item);
            }
        });
        // Inserts after the selected row, or appends when nothing is selected (index -1). For
        // example, with row 2 selected the separator lands at index 3.
        int index = (getSelectionModel().getSelectedIndex() == -1) ? getItems().size() : getSelectionModel().getSelectedIndex() + 1;
        getItems().add(index, item);
        getSelectionModel().select(index);
        smoothScrollTo(index);
    }
}
