/*
 * Maps a public order book delta report into Orderbook entities for broadcast by the mapper-aware
 * base handler. A report with no order book list yields an empty list.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;

import java.util.Collection;
import java.util.Collections;

public class PblcOrdrBooksDeltaRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<PblcOrdrBooksDeltaRprt> {

    public PblcOrdrBooksDeltaRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<Orderbook> unpack(PblcOrdrBooksDeltaRprt pblcOrdrBooksDeltaRprt, final Exchange exchange, final String correlationId) {
        if (pblcOrdrBooksDeltaRprt.getOrdrbookList() != null) {
            // The report class itself is passed as the extra mapper argument. The reference price
            // handler also maps to Orderbook but passes no such argument, so the mapping receives
            // different input depending on the source report.
            return this.mappers.translateList(Orderbook.class,
                    pblcOrdrBooksDeltaRprt.getOrdrbookList().getOrdrBook(), PblcOrdrBooksDeltaRprt.class);
        } else {
            return Collections.emptyList();
        }
    }
}
