/*
 * Contract for sources that register and unregister batch update listeners.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.listener;

public interface BatchUpdatable<T> {

    void addListener(BatchUpdateListener<T> listener);

    void removeListener(BatchUpdateListener<T> listener);

}
