/*
 * Abstract handler base that passes the broadcast handler up to NotifyListenersObjectHandler and
 * keeps the given MapperHandler in a protected final field for subclasses; it adds no behaviour of
 * its own.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.listener;

import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.amqp.NotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;

public abstract class MapperAwareNotifyListenerObjectHandler<T> extends NotifyListenersObjectHandler<T> {

    protected final MapperHandler mappers;

    public MapperAwareNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler);
        this.mappers = mappers;

    }
}
