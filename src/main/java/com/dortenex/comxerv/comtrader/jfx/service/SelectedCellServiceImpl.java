/*
 * Keeps one highlighted table cell across all tables by toggling the "selected" pseudo-class. A
 * primary click delivered through the handler from getListenerAsMouseEventHandler calls select,
 * which clears the old cell's highlight and records the new cell, its table, row index and item.
 * update is then given a cell; it moves the highlight to that cell when it matches the record and
 * otherwise clears it. Cells and tables are held through weak references, so the record does not
 * keep them reachable.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.google.inject.Singleton;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.event.EventHandler;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import javax.annotation.Nonnull;

@Singleton
public class SelectedCellServiceImpl implements SelectedCellService {

    /**
     * Starts out empty, so the first select finds no old cell to clear and update falls into its
     * clearing branch.
     */
    private WeakReference<TableCell> selectedCell = new WeakReference<>(null);
    private WeakReference<TableView> selectedView = new WeakReference<>(null);
    private SimpleIntegerProperty selectedIndex = new SimpleIntegerProperty();
    private SimpleObjectProperty selectedObject = new SimpleObjectProperty();

    @Override
    public EventHandler<MouseEvent> getListenerAsMouseEventHandler(@Nonnull final TableCell node) {
        return event -> {
            // Only the primary button selects; any other button leaves the current highlight
            // unchanged.
            if (event.getButton() == MouseButton.PRIMARY) {
                select(node);
            }
        };
    }

    private void select(final TableCell newSelectedCell) {
        final TableCell oldCell = selectedCell.get();
        if (oldCell != null) {
            oldCell.pseudoClassStateChanged(SELECTED_PSEUDO_CLASS, false);
        }
        newSelectedCell.pseudoClassStateChanged(SELECTED_PSEUDO_CLASS, true);
        selectedCell = new WeakReference<>(newSelectedCell);
        selectedView = new WeakReference<>(newSelectedCell.getTableView());
        // Index and item are stored apart from the cell, so update can match a different cell
        // object that now shows the same row and item.
        selectedIndex.set(newSelectedCell.getIndex());
        selectedObject.set(newSelectedCell.getItem());
    }

    @Override
    public void update(final TableCell tableCell) {
        // A cell counts as the selection only if table, column, row index and item all match;
        // Objects.equals makes two null items on empty rows match.
        if (selectedCell.get() != null && selectedView.get() != null
            && selectedView.get().equals(tableCell.getTableView())
            && selectedCell.get().getTableColumn() == tableCell.getTableColumn()
            && tableCell.getIndex() == selectedIndex.get()
            && Objects.equals(tableCell.getItem(), selectedObject.get())) {

            // A match moves only the cell reference; the saved table, index and item stay as they
            // are for later calls.
            selectedCell.get().pseudoClassStateChanged(SELECTED_PSEUDO_CLASS, false);
            tableCell.pseudoClassStateChanged(SELECTED_PSEUDO_CLASS, true);
            selectedCell = new WeakReference<>(tableCell);
        } else {
            tableCell.pseudoClassStateChanged(SELECTED_PSEUDO_CLASS, false);
        }
    }
}
