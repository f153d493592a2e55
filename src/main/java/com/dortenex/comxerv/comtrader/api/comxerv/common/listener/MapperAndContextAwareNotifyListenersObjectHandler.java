/*
 * Abstract handler base that passes the broadcast handler and mappers up to
 * MapperAwareNotifyListenerObjectHandler and also stores an ApplicationContext, which subclasses
 * reach as a protected final field; it adds no methods.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.listener;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;

public abstract class MapperAndContextAwareNotifyListenersObjectHandler<T> extends MapperAwareNotifyListenerObjectHandler<T> {

    protected final ApplicationContext appContext;

    public MapperAndContextAwareNotifyListenersObjectHandler(BroadcastListenerHandlerForClass broadcastHandler,
                                                             ApplicationContext appContext,
                                                             MapperHandler mappers) {
        super(broadcastHandler, mappers);
        this.appContext = appContext;
    }

}
