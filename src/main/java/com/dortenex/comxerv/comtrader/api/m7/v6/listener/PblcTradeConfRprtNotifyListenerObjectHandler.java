/*
 * Maps a public trade confirmation report into PublicTradeConfirmation entities for the
 * mapper-aware base handler to broadcast. A report without a trade list yields an empty
 * collection.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;

import java.util.Collection;
import java.util.Collections;

public class PblcTradeConfRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<PblcTradeConfRprt> {

    public PblcTradeConfRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(PblcTradeConfRprt pblcTradeConfRprt, final Exchange exchange, final String correlationId) {
        if (pblcTradeConfRprt.getTradeList() != null) {
            // The on-behalf user id from the report header goes to the mapper along with the
            // confirmations. Whenever a trade list exists the header must be present, or this call
            // throws.
            return this.mappers.translateSet(PublicTradeConfirmation.class,
                    pblcTradeConfRprt.getTradeList().getPblcTradeConf(), pblcTradeConfRprt.getStandardHeader().getOnBehalfUserId());
        } else {
            return Collections.emptyList();
        }
    }
}
