/*
 * Turns the end of each batch into one JavaFX invalidation by calling invalidated with a null
 * observable, while start and item events keep the base adapter's retain-only behaviour. A
 * consumer wrapped by get therefore always receives null.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.listener;

import java.util.function.Consumer;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;

public abstract class BatchInvalidationAdapter<T> extends BatchUpdateAdapter<T> implements InvalidationListener {

    @Override
    public NotificationResult batchFinished() {
        invalidated(null);
        return NotificationResult.RETAIN_LISTENER;
    }

    public static <T> BatchInvalidationAdapter<T> get(Consumer<Observable> listener) {
        return new BatchInvalidationAdapter<T>() {
            @Override
            public void invalidated(Observable observable) {
                listener.accept(observable);
            }
        };
    }

}
