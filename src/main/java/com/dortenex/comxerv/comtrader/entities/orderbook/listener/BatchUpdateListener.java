package com.dortenex.comxerv.comtrader.entities.orderbook.listener;

/**
 * Each callback's result tells the source whether to keep or drop this listener.
 */
public interface BatchUpdateListener<T> {

    enum NotificationResult {
        REMOVE_LISTENER,
        RETAIN_LISTENER,
    }

    NotificationResult batchStarted();

    NotificationResult batchFinished();

    /**
     * The item will be called once for every item. After calling {@link BatchUpdateListener#batchFinished} all items
     * are guaranteed to be added.
     */
    NotificationResult itemAdded(T item);

    /**
     * The item will be called once for every item. After calling {@link BatchUpdateListener#batchFinished} all items
     * are guaranteed to be removed.
     */
    NotificationResult itemRemoved(T item);

}
