/*
 * Turns an implied-order report into order books by pulling the report's nested order list and
 * having the mapper handler translate it into Orderbook entities. The constructor passes the
 * broadcast handler, application context and mappers to the superclass, and unpack reads the
 * inherited mappers field set there.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAndContextAwareNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ImplOrdrRprt;

import java.util.Collection;
import java.util.Collections;

public class ImplOrderRprtObjectHandler extends MapperAndContextAwareNotifyListenersObjectHandler<ImplOrdrRprt> {

    public ImplOrderRprtObjectHandler(BroadcastListenerHandlerForClass broadcastHandler,
                                      ApplicationContext appContext, MapperHandler mappers) {
        super(broadcastHandler, appContext, mappers);
    }

    @Override
    public Collection<Orderbook> unpack(ImplOrdrRprt impliedOrderRprt, Exchange exchange, String correlationId) {
        // Both the orders wrapper and its inner list may be null, so each is checked before use; a
        // report with no orders yields an empty collection rather than null.
        if (impliedOrderRprt.getOrders() != null && impliedOrderRprt.getOrders().getOrders() != null) {
            return mappers.translateList(Orderbook.class, impliedOrderRprt.getOrders().getOrders());
        } else {
            return Collections.emptyList();
        }
    }
}
