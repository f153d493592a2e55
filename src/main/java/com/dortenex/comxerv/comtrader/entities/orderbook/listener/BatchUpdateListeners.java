/*
 * Fans each batch event out to every registered listener in queue order, and drops any listener
 * whose callback answers REMOVE_LISTENER. All four notify methods share one loop: iterate, call,
 * remove through the iterator when asked, and log a RuntimeException without stopping. The
 * ConcurrentLinkedQueue lets other threads, or a callback itself, add or remove listeners while a
 * notification is running.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.listener;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchUpdateListeners<T> {

    private static final Logger LOG = LoggerFactory.getLogger(BatchUpdateListeners.class);

    /**
     * Iteration is weakly consistent: a listener added during a notification may or may not
     * receive that same event, and no ConcurrentModificationException is thrown.
     */
    private final Collection<BatchUpdateListener<T>> listeners = new ConcurrentLinkedQueue<>();

    public void batchStarted() {
        Iterator<BatchUpdateListener<T>> iter = this.listeners.iterator();
        while (iter.hasNext()) {
            BatchUpdateListener<T> listener = iter.next();
            try {
                if (listener.batchStarted() == BatchUpdateListener.NotificationResult.REMOVE_LISTENER) {
                    iter.remove();
                }
            } catch (RuntimeException e) {
                LOG.error("Error when calling a BatchUpdateListener", e);
            }
        }
    }

    public void batchFinished() {
        Iterator<BatchUpdateListener<T>> iter = this.listeners.iterator();
        while (iter.hasNext()) {
            BatchUpdateListener<T> listener = iter.next();
            try {
                if (listener.batchFinished() == BatchUpdateListener.NotificationResult.REMOVE_LISTENER) {
                    iter.remove();
                }
            } catch (RuntimeException e) {
                LOG.error("Error when calling a BatchUpdateListener", e);
            }
        }
    }

    public void itemAdded(T item) {
        Iterator<BatchUpdateListener<T>> iter = this.listeners.iterator();
        while (iter.hasNext()) {
            BatchUpdateListener<T> listener = iter.next();
            try {
                if (listener.itemAdded(item) == BatchUpdateListener.NotificationResult.REMOVE_LISTENER) {
                    iter.remove();
                }
            } catch (RuntimeException e) {
                LOG.error("Error when calling a BatchUpdateListener", e);
            }
        }
    }

    public void itemRemoved(T item) {
        Iterator<BatchUpdateListener<T>> iter = this.listeners.iterator();
        while (iter.hasNext()) {
            BatchUpdateListener<T> listener = iter.next();
            try {
                if (listener.itemRemoved(item) == BatchUpdateListener.NotificationResult.REMOVE_LISTENER) {
                    iter.remove();
                }
            } catch (RuntimeException e) {
                LOG.error("Error when calling a BatchUpdateListener", e);
            }
        }
    }

    public void addListener(BatchUpdateListener<T> listener) {
        // Duplicates are allowed, so a listener added twice is notified twice per event.
        this.listeners.add(listener);
    }

    public void removeListener(BatchUpdateListener<T> listener) {
        // Removes at most one occurrence, matched by equals.
        this.listeners.remove(listener);
    }

}
