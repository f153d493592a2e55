/*
 * Holds a listener only through a weak reference, so registering it does not keep the listener
 * alive. While the referent exists, each callback is delegated and its result returned. Once the
 * referent is collected, the next callback returns REMOVE_LISTENER, which makes
 * BatchUpdateListeners drop this wrapper. The caller must keep a strong reference to the wrapped
 * listener elsewhere, or it can stop receiving events at any garbage collection.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.listener;

import java.lang.ref.WeakReference;

public class WeakBatchUpdateListener<T> implements BatchUpdateListener<T> {

    private final WeakReference<BatchUpdateListener<T>> wrapped;

    public WeakBatchUpdateListener(BatchUpdateListener<T> wrapped) {
        this.wrapped = new WeakReference<>(wrapped);
    }

    @Override
    public NotificationResult batchStarted() {
        final BatchUpdateListener<T> listener = wrapped.get();
        if (listener != null) {
            return listener.batchStarted();
        }

        return NotificationResult.REMOVE_LISTENER;
    }

    @Override
    public NotificationResult batchFinished() {
        final BatchUpdateListener<T> listener = wrapped.get();
        if (listener != null) {
            return listener.batchFinished();
        }

        return NotificationResult.REMOVE_LISTENER;
    }

    @Override
    public NotificationResult itemAdded(T item) {
        final BatchUpdateListener<T> listener = wrapped.get();
        if (listener != null) {
            return listener.itemAdded(item);
        }

        return NotificationResult.REMOVE_LISTENER;
    }

    @Override
    public NotificationResult itemRemoved(T item) {
        final BatchUpdateListener<T> listener = wrapped.get();
        if (listener != null) {
            return listener.itemRemoved(item);
        }

        return NotificationResult.REMOVE_LISTENER;
    }

}
