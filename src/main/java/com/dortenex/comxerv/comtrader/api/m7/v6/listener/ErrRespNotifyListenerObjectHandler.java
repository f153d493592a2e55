/*
 * Turns an error response into message entities for the inherited broadcast handling, without
 * passing the correlation id to the mapper.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ErrResp;

import java.util.Collection;
import java.util.Collections;

public class ErrRespNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<ErrResp> {
    public ErrRespNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(ErrResp errorResp, Exchange exchange, String correlationId) {
        // The null check covers a response with no error collection. An empty error collection is
        // still passed to the mapper.
        if (errorResp.getError() != null) {
            return mappers.translateList(Message.class, errorResp.getError());
        } else {
            return Collections.emptyList();
        }
    }
}
