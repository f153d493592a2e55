package com.dortenex.ui.jfx.util.control;

import javafx.beans.property.ListProperty;
import javafx.beans.property.ObjectPropertyBase;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.ListView;
import javafx.scene.control.SelectionMode;

/**
 * The purpose of this class is to concentrate all irrelevant details of keeping selection in {@link ListView} to keep
 * classes dealing with popup logic and appearance simple.
 *
 * @param <T> Type of the items shown in the {@link ListView}.
 */
public class ListViewValueProperty<T> extends ObjectPropertyBase<T> {
    private final ListView<T> listView;
    private final ListProperty<T> items;

    /**
     * Initialize ListViewValueProperty
     *
     * @param listView ListView which selection is handled by this instance of ListViewValueProperty. This class sets
     * {@link SelectionMode#SINGLE} selection mode for the {@link ListView} and add listeners to the
     * {@link ListView#itemsProperty()} selections and items.
     */
    public ListViewValueProperty(final ListView<T> listView) {
        this.listView = listView;
        this.listView.getSelectionModel().setSelectionMode(SelectionMode.SINGLE);
        this.listView.getSelectionModel().selectedIndexProperty().addListener(this::selectedIndexChanged);
        this.items = new SimpleListProperty<>();
        this.items.bind(listView.itemsProperty());
        this.items.addListener((ListChangeListener<T>) this::listedItemsChanged);
    }

    /**
     * When selected index changes, this property should change as well.
     */
    private void selectedIndexChanged(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
        int newIndex = newValue.intValue();
        ObservableList<T> items = listView.getItems();
        // A negative index means no selection; the value then keeps its last item instead of
        // becoming null.
        if ((newIndex >= 0) && (newIndex < items.size())) {
            setValue(items.get(newIndex));
        }
    }

    /**
     * If new items set still contain the old selected item, then the selection is kept. If the items do not contain
     * selected item, the first item is selected, or the selection is cleared if there are no items.
     *
     * The final call to super ensures that this property always holds the item selected in the list view.
     */
    private void listedItemsChanged(ListChangeListener.Change<? extends T> c) {
        T previouslySelected = getValue();
        ObservableList<T> items = listView.getItems();
        // Equality decides whether the old value is still listed, so an equal but different
        // instance is selected by its new position.
        if (items.contains(previouslySelected)) {
            selectValue(previouslySelected);
        } else if (!items.isEmpty()) {
            listView.getSelectionModel().selectFirst();
        } else {
            listView.getSelectionModel().clearSelection();
        }
        // Set through super so the override below does not run again; the value always matches the
        // list view's selection.
        super.set(listView.getSelectionModel().getSelectedItem());
    }

    /**
     * Overridden {@link #set(Object)} so we can ensure the value we set is one of the listed items.
     */
    @Override
    public void set(T newValue) {
        ObservableList<T> items = listView.getItems();
        // A value that is not listed is not stored. The first item is selected instead, or the
        // value becomes null when the list is empty.
        if ((newValue != null) && !items.contains(newValue)) {
            if (!items.isEmpty()) {
                listView.getSelectionModel().selectFirst();
            } else {
                listView.getSelectionModel().clearSelection();
            }
        } else if (items.contains(newValue)) {
            selectValue(newValue);
        }
        super.set(listView.getSelectionModel().getSelectedItem());
    }

    private void selectValue(T newValue) {
        int index = listView.getItems().indexOf(newValue);
        if (index >= 0) {
            listView.getSelectionModel().select(index);
        }
    }

    @Override
    public Object getBean() {
        // The bean is the list view, not the control that exposes this property.
        return listView;
    }

    @Override
    public String getName() {
        return "value";
    }
}
