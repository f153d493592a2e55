/*
 * Base table for toolbar customization. It loads its FXML layout into itself, uses draggable rows
 * so users can reorder items by drag with the inherited auto-scroll, and adds its style classes.
 * Subclasses decide how a separator row is inserted.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.ui.jfx.util.control.table.DraggableTableRow;

import java.util.function.Predicate;

import javafx.collections.transformation.FilteredList;

/**
 * Generic table containing all items that may be shown in menu of
 * toolbar.
 */
public abstract class ToolbarMenuTable<E extends CustomizableItem> extends AutoScrollTableView<E> {

    public ToolbarMenuTable(ApplicationContext applicationContext) {
        super(applicationContext);
        FXMLLoaderWithContext.loadCustomComponent(applicationContext,this);
        setRowFactory(DraggableTableRow.asRowFactory());
        getStyleClass().addAll("toolbarMenuTable", "variableCellSizeView");
    }

    public abstract void addSeparator();

    /**
     * Filtering only works when the items list is a FilteredList; with any other list this call
     * has no effect. The cast is unchecked because the list's element type is a wildcard.
     */
    @SuppressWarnings("unchecked")
    public void setPredicate(Predicate<? super E> predicate) {
        if (getItems() instanceof FilteredList)
            ((FilteredList<?>) getItems()).setPredicate((Predicate<Object>) predicate);
    }
}
