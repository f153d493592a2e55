/*
 * Maps a commodity limit report into trading limit entities for the inherited broadcast handling,
 * using the shared mapper handler.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.CommodityLmtRprt;

import java.util.Collection;
import java.util.Collections;

public class CommodityLmtRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<CommodityLmtRprt> {
    public CommodityLmtRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<TradingLimit> unpack(CommodityLmtRprt commodityLmtRprt, Exchange exchange, String correlationId) {
        // A report without a commodity limit list gives an empty list, so nothing is mapped.
        // Unlike the cash limit handler, no extra context is passed to the mapper.
        if (commodityLmtRprt.getCommodityLmtList() != null) {
            return mappers.translateList(TradingLimit.class, commodityLmtRprt.getCommodityLmtList().getCommodityLmt());
        } else {
            return Collections.emptyList();
        }
    }
}
