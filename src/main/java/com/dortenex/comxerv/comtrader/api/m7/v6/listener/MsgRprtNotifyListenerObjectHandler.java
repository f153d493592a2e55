/*
 * Maps a message report into Message entities, which the mapper-aware base handler broadcasts. The
 * only logic is in unpack, where a report without a message list yields an empty collection.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MsgRprt;

import java.util.Collection;
import java.util.Collections;

public class MsgRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<MsgRprt> {

    public MsgRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(MsgRprt msgRprt, final Exchange exchange, final String correlationId) {
        if (msgRprt.getMsgList() != null) {
            // The entries inside the message list are handed to the shared mapper handler in a
            // single translateSet call.
            return this.mappers.translateSet(Message.class, msgRprt.getMsgList().getMsg());
        } else {
            return Collections.emptyList();
        }
    }
}
