/*
 * Turns a TableView's selection model into a no-op: each select, clear and cell-navigation method
 * returns without acting, and each query reports nothing selected. The constructor only hands the
 * table to the superclass and no fields are kept here, so the answers agree with one another:
 * empty index, item and cell lists, isEmpty true, and isSelected false for every row and cell.
 */
package com.dortenex.ui.jfx.util.control.table;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumnBase;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;

/**
 * Removes the possibility to select row or cell for table view.
 */
public class NoSelectionTableViewSelectionModel<S> extends TableView.TableViewSelectionModel<S> {
    public NoSelectionTableViewSelectionModel(TableView<S> sTableView) {
        super(sTableView);
    }

    /**
     * Both range overloads, by row span and by cell block, do nothing, so no call can add several
     * rows or cells at once.
     */
    @Override
    public void selectRange(int start, int end) {
    }

    @Override
    public void clearAndSelect(int row,TableColumn<S, ?> column) {
    }

    @Override
    public void clearAndSelect(int row,TableColumnBase<S, ?> column) {
    }

    @Override
    public void clearSelection(int row,TableColumn<S, ?> column) {
    }

    @Override
    public void clearSelection(int row,TableColumnBase<S, ?> column) {
    }

    public void focus(int row) {
    }

    /**
     * Returns -1, below any valid row index, so a caller finds no focused row.
     */
    public int getFocusedIndex() {
        return -1;
    }

    @Override
    public ObservableList<TablePosition> getSelectedCells() {
        // FXCollections.emptyObservableList is unmodifiable, so callers can't add cells to it and
        // its listeners receive no changes.
        return FXCollections.emptyObservableList();
    }

    @Override
    public boolean isSelected(int row,TableColumn<S, ?> column) {
        return false;
    }

    @Override
    public boolean isSelected(int row,TableColumnBase<S, ?> column) {
        return false;
    }

    @Override
    public void select(int row,TableColumn<S, ?> column) {
    }

    @Override
    public void select(int row,TableColumnBase<S, ?> column) {
    }

    @Override
    public void selectRange(int minRow, TableColumnBase<S, ?> minColumn, int maxRow, TableColumnBase<S, ?> maxColumn) {
    }

    @Override
    public void clearAndSelect(int row) {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void clearSelection(int index) {
    }

    @Override
    public ObservableList<Integer> getSelectedIndices() {
        return FXCollections.emptyObservableList();
    }

    @Override
    public ObservableList<S> getSelectedItems() {
        return FXCollections.emptyObservableList();
    }

    @Override
    public boolean isEmpty() {
        // Stays true whatever the table holds, matching the empty lists returned by the other
        // queries.
        return true;
    }

    @Override
    public boolean isSelected(int index) {
        return false;
    }

    /**
     * The item is ignored even when the table contains it.
     */
    @Override
    public void select(S obj) {
    }

    @Override
    public void select(int row) {
    }

    @Override
    public void selectAll() {
    }

    @Override
    public void selectFirst() {
    }

    @Override
    public void selectIndices(int row, int... rows) {
    }

    @Override
    public void selectLast() {
    }

    @Override
    public void selectNext() {
    }

    @Override
    public void selectPrevious() {
    }

    /**
     * The four cell moves are no-ops as well, so keyboard-style navigation never shifts a
     * selection.
     */
    @Override
    public void selectRightCell() {}

    @Override
    public void selectLeftCell() {}

    @Override
    public void selectBelowCell() {}

    @Override
    public void selectAboveCell() {}
}
