/*
 * Base object handler that turns an incoming object into broadcast entities through the subclass's
 * unpack and forwards them to a broadcast listener handler.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;

import java.util.Collection;

public abstract class NotifyListenersObjectHandler<T> implements ObjectHandler<T> {
    private BroadcastListenerHandlerForClass broadcastHandler;

    protected NotifyListenersObjectHandler(BroadcastListenerHandlerForClass broadcastHandler) {
        this.broadcastHandler = broadcastHandler;
    }

    /**
     * A single entity goes to the single-entity notify, several go as one collection, and an empty
     * result notifies nobody; the method always returns RETAIN.
     */
    @Override
    public Result handleObject(Session session, T object, String messageId) {
        Collection<? extends BroadcastEntity> broadcastEntities = unpack(object, session.getExchange(), messageId);
        if (broadcastEntities.size() == 1) {
            broadcastHandler.notifyListeners((BroadcastEntity) broadcastEntities.iterator().next());
        } else if (broadcastEntities.size() > 1) {
            broadcastHandler.notifyListeners(broadcastEntities);
        }
        return Result.RETAIN;
    }

    public abstract Collection<? extends BroadcastEntity> unpack(T object, Exchange exchange, String messageId);
}
