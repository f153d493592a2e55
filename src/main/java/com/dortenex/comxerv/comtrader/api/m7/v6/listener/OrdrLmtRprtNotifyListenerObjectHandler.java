/*
 * Replaces the cached order limits with those in an order limit report. handleObject first empties
 * the OrderLimit data model taken from the application context and then runs the base handling.
 * unpack flattens the limits of every member in the report into one set.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAndContextAwareNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MbrVolumeType;
import com.dortenex.m7.trading.api.v6.OrdrLmtRprt;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrdrLmtRprtNotifyListenerObjectHandler extends MapperAndContextAwareNotifyListenersObjectHandler<OrdrLmtRprt> {
    private final SmallFastDataModel<Long, OrderLimit> orderLimitDataModel;

    public OrdrLmtRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, ApplicationContext appContext, MapperHandler mappers) {
        super(broadcastHandler, appContext, mappers);
        orderLimitDataModel = appContext.getSmallDataModel(OrderLimit.class);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(OrdrLmtRprt ordrLmtRprt, final Exchange exchange, final String correlationId) {
        final Set<OrderLimit> orderLimits = new HashSet<>();
        // Unlike most handlers here, unpack reads the member list and each member's limit list
        // without a null check, so the report must carry both or unpack throws.
        final List<MbrVolumeType> mbr = ordrLmtRprt.getMbrList().getMbr();

        for (MbrVolumeType mbrVolumeType : mbr) {
            // Each member's limits are translated with the member entry passed along as context.
            // All results go into one HashSet, so limits that are equal across members are kept
            // once.
            orderLimits.addAll(this.mappers.translateList(OrderLimit.class,
                    mbrVolumeType.getOrdrLmtList().getOrdrLmt(), mbrVolumeType));
        }

        return orderLimits;
    }

    @Override
    public ObjectHandler.Result handleObject(Session session, OrdrLmtRprt object, String correlationId) {
        // Clearing happens before the base handling, so limits absent from this report do not stay
        // in the model from earlier reports. The whole model is emptied on every report, even one
        // with few members.
        orderLimitDataModel.removeAll();
        return super.handleObject(session, object, correlationId);
    }
}
