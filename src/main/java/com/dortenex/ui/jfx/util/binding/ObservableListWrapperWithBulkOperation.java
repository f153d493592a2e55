package com.dortenex.ui.jfx.util.binding;

import com.sun.javafx.collections.ObservableListWrapper;

import java.util.List;

/**
 * ObservableListWrapper extended with ability to do bulk operations.
 */
public class ObservableListWrapperWithBulkOperation<E> extends ObservableListWrapper<E> {

    public ObservableListWrapperWithBulkOperation(List<E> list) {
        super(list);
    }

    /**
     * Packs a bulk operation on list into a single change.
     * @param bulkOperation A bulk operation that is run on the list.
     */
    public void doBulkOperation(Runnable bulkOperation) {
        // Every change made inside the operation is grouped and reported to list listeners as one
        // change at endChange.
        beginChange();
        try {
            bulkOperation.run();
        } finally {
            // Also runs if the operation throws, so the change is never left open.
            endChange();
        }
    }

}
