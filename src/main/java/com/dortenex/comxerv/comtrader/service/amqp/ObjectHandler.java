/*
 * Functional callback given a session, a decoded object and a correlation id, returning RETAIN or
 * REMOVE.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;

@FunctionalInterface
public interface ObjectHandler<T> {
    enum Result {
        RETAIN,
        REMOVE
    }
    Result handleObject(Session session, T object, String correlationId);
}
