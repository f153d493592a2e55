package com.dortenex.ui.jfx.util.control;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.MultipleSelectionModel;

/**
 * Selection model for controls whose items must not be selectable: every selection request is
 * ignored, so nothing is ever selected or focused through it.
 */
public class NoSelectionModel<T> extends MultipleSelectionModel<T> {

    @Override
    public ObservableList<Integer> getSelectedIndices() {
        return FXCollections.emptyObservableList();
    }

    @Override
    public ObservableList<T> getSelectedItems() {
        return FXCollections.emptyObservableList();
    }

    @Override
    public void selectIndices(int index, int... indices) {
        //do nothing, selection is not allowed
    }

    @Override
    public void selectAll() {
        //do nothing, selection is not allowed
    }

    @Override
    public void selectFirst() {
        //do nothing, selection is not allowed
    }

    @Override
    public void selectLast() {
        //do nothing, selection is not allowed
    }

    @Override
    public void clearAndSelect(int index) {
        //do nothing, selection is not allowed
    }

    @Override
    public void select(int index) {
        //do nothing, selection is not allowed
    }

    @Override
    public void select(T obj) {
        //do nothing, selection is not allowed
    }

    @Override
    public void clearSelection(int index) {
        //do nothing, nothing is ever selected
    }

    @Override
    public void clearSelection() {
        //do nothing, nothing is ever selected
    }

    @Override
    public boolean isSelected(int index) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void selectPrevious() {
        //do nothing, selection is not allowed
    }

    @Override
    public void selectNext() {
        //do nothing, selection is not allowed
    }
}
