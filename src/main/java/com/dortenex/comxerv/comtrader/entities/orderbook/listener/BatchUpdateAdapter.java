/*
 * No-op base listener whose every callback keeps the listener registered, so subclasses override
 * only the events they need.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.listener;

public class BatchUpdateAdapter<T> implements BatchUpdateListener<T> {

    @Override
    public NotificationResult batchStarted() {
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult batchFinished() {
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult itemAdded(T item) {
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult itemRemoved(T item) {
        return NotificationResult.RETAIN_LISTENER;
    }

    /**
     * Runs the Runnable once per finished batch and ignores start and item events; its own result
     * never removes it.
     */
    public static <T> BatchUpdateListener<T> batchFinishedListener(Runnable listener) {
        return new BatchUpdateAdapter<T>() {
            @Override
            public NotificationResult batchFinished() {
                listener.run();
                return NotificationResult.RETAIN_LISTENER;
            }
        };
    }

}
