/*
 * Handles each order-quote report by translating it into an OrderQuoteNotification with the mapper
 * handler and passing that notification to the broadcast handler's listeners.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.OrdrQuoteRprt;

public class OrdrQuoteRprtObjectHandler implements ObjectHandler<OrdrQuoteRprt> {

    protected final BroadcastListenerHandlerForClass broadcastHandler;
    protected final MapperHandler mappers;

    public OrdrQuoteRprtObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        this.mappers = mappers;
        this.broadcastHandler = broadcastHandler;
    }

    /**
     * Translation runs before notification, so a mapping failure stops the broadcast; whatever the
     * report holds, the method returns RETAIN.
     */
    @Override
    public ObjectHandler.Result handleObject(Session session, OrdrQuoteRprt ordrQuoteRprt, String correlationId) {
        broadcastHandler.notifyListeners(mappers.translate(OrderQuoteNotification.class, ordrQuoteRprt));
        return ObjectHandler.Result.RETAIN;
    }
}
