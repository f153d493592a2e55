/*
 * Inserts items into the table's list so it stays ordered by the table's current comparator, or
 * simply appends them when there is none. Single items are placed by binary search; batches are
 * either appended and fully re-sorted or inserted one by one, depending on their size.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.ui.jfx.util.binding.ObservableListWrapperWithBulkOperation;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import javafx.scene.control.TableView;

/**
 * Consumer implementation that adds the value into the right position based on the table's comparator.
 * Must ensure that the list of items is sorted correctly.
 *
 * @param <T> type of items
 */
public class SortingTableItemsAppender<T> implements Consumer<T>, BulkAppender<T> {

    /**
     * Batches larger than this are appended and re-sorted as a whole: 5 items trigger a full sort,
     * 4 are inserted individually.
     */
    private static final int BULK_SORT_THRESHOLD = 4;

    private final TableView<T> tableView;

    public SortingTableItemsAppender(TableView<T> tableView) {
        this.tableView = tableView;
    }

    @Override
    public void accept(T t) {
        // With no comparator, or an empty list, there is no position to search for, so the item is
        // appended.
        if (tableView.getComparator() == null || tableView.getItems().isEmpty()) {
            tableView.getItems().add(t);
        } else {
            addToCorrectPosition(tableView.getItems(), tableView.getComparator(), t);
        }
    }

    private void addToCorrectPosition(List<T> list, Comparator<T> comparator, T t) {
        // Requires the list to be sorted by the comparator already; a miss returns -(insertion
        // point)-1, e.g. -3 becomes index 2, and a hit inserts before the equal element.
        int index = Collections.binarySearch(list, t, comparator);
        if (index < 0) {
            list.add(index * -1 - 1, t);
        } else {
            list.add(index, t);
        }
    }

    @Override
    public void bulkAppend(Collection<? extends T> items) {
        if (tableView.getComparator() == null) {
            tableView.getItems().addAll(items);
        } else {
            List<T> list = tableView.getItems();
            Comparator<T> comparator = tableView.getComparator();
            Runnable bulkAdd = null;
            if (list.isEmpty() || items.size() > BULK_SORT_THRESHOLD) {
                bulkAdd = () -> {
                    list.addAll(items);
                    list.sort(comparator);
                };
            } else {
                bulkAdd = () -> items.forEach(item -> addToCorrectPosition(list, comparator, item));
            }
            // A list supporting bulk operations runs the whole change through doBulkOperation; any
            // other list runs it directly.
            if (list instanceof ObservableListWrapperWithBulkOperation) {
                ((ObservableListWrapperWithBulkOperation)list).doBulkOperation(bulkAdd);
            } else {
                bulkAdd.run();
            }
        }
    }
}
