/*
 * Turns a reference price report into Orderbook entities, keeping only prices dated yesterday or
 * today relative to the server time. The time window is computed on each call from the TimeService
 * in the application context. Each price date is converted using the exchange's time zone, and the
 * surviving entries are mapped in one batch for the base handler to broadcast.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAndContextAwareNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.RefPxRprt;

import java.util.Collection;
import java.util.Collections;

import org.joda.time.DateTime;

public class RefPxRprtNotifyListenersObjectHandler extends MapperAndContextAwareNotifyListenersObjectHandler<RefPxRprt> {

    public RefPxRprtNotifyListenersObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, ApplicationContext appContext, MapperHandler mappers) {
        super(broadcastHandler, appContext, mappers);
    }

    @Override
    public Collection<Orderbook> unpack(RefPxRprt refPxRprt, final Exchange exchange, final String correlationId) {
        // A missing wrapper list and a missing entry list both yield an empty result before the
        // time service is consulted.
        if (refPxRprt.getRefPxList() == null || refPxRprt.getRefPxList().getRefPx() == null) {
            return Collections.emptyList();
        }

        final TimeService timeService = this.appContext.getService(TimeService.class);
        final DateTime exchangeDateTime = timeService.getServerTime();
        // Window bounds: with a server time of 14:30 on the 10th, tomorrowStartOfDay is 00:00 on
        // the 11th and yesterdayStartOfDay is 00:00 on the 9th. Both are computed in the zone of
        // the server time value.
        final DateTime tomorrowStartOfDay = exchangeDateTime.plusDays(1).withTimeAtStartOfDay();
        final DateTime yesterdayStartOfDay = exchangeDateTime.minusDays(1).withTimeAtStartOfDay();

        return this.mappers.translateList(Orderbook.class,
                refPxRprt.getRefPxList().getRefPx().stream()
                        .filter(refPx -> {
                            // Get datetime of closing price
                            final DateTime closingPriceDateTime = DateTimeUtils.mapDateToDateTime(
                                    refPx.getDate(),
                                    exchange.getSystemInfo().getTimeZone());

                            // The lower bound is inclusive and the upper bound exclusive. A price
                            // dated 00:00 on the 9th is kept, while one at 00:00 on the 11th, or
                            // at any time on the 8th, is dropped.
                            return closingPriceDateTime.isBefore(tomorrowStartOfDay)
                                    && closingPriceDateTime.compareTo(yesterdayStartOfDay) >= 0;
                        })
                        .toList());
    }
}
