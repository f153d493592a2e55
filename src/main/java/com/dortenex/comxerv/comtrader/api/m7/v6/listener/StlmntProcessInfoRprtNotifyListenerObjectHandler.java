/*
 * Maps a settlement process information report into TradeSettlement entities for broadcast by the
 * mapper-aware base handler. The report's whole trade collection is translated in one call.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoRprt;

import java.util.Collection;
import java.util.Collections;

public class StlmntProcessInfoRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<StlmntProcessInfoRprt> {

    public StlmntProcessInfoRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(StlmntProcessInfoRprt stlmntProcessInfoRprt, final Exchange exchange, final String correlationId) {
        if (stlmntProcessInfoRprt.getTrade() != null) {
            // The trades sit directly on the report rather than inside a wrapper list, so the null
            // check is on the trade collection itself. A null collection yields an empty list.
            return this.mappers.translateList(TradeSettlement.class, stlmntProcessInfoRprt.getTrade());
        } else {
            return Collections.emptyList();
        }
    }
}
