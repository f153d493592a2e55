/*
 * Maps a trade capture report into FullTrade entities, returned under the broader Trade type, for
 * broadcast by the mapper-aware base handler. A report without a trade list yields an empty list.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TradeCaptureRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<TradeCaptureRprt> {

    public TradeCaptureRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends Trade> unpack(TradeCaptureRprt tradeCaptureRprt, final Exchange exchange, final String correlationId) {
        if (tradeCaptureRprt.getTradeList() != null) {
            final List<TradeListEntryType> receivedTrades = tradeCaptureRprt.getTradeList().getTrade();
            // Every entry is translated as a FullTrade. The unpack signature widens the result to
            // a collection of Trade subtypes, which is also what the empty branch returns.
            return this.mappers.translateList(FullTrade.class, receivedTrades);
        } else {
            return Collections.emptyList();
        }
    }
}
