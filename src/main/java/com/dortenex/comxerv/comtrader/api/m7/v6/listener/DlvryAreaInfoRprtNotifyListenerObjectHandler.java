/*
 * Turns a delivery area info report into delivery area entities for the inherited broadcast
 * handling, passing the correlation id through to the mapper.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoRprt;

import java.util.Collection;
import java.util.Collections;

public class DlvryAreaInfoRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<DlvryAreaInfoRprt> {
    public DlvryAreaInfoRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(DlvryAreaInfoRprt dlvryAreaInfoRprt, Exchange exchange, String correlationId) {
        if (dlvryAreaInfoRprt.getDlvryAreaList() != null) {
            // Like the contract handler, this passes the correlation id to translateSet. When the
            // report has no delivery area list, an empty list is returned and the mapper is not
            // called.
            return mappers.translateSet(DeliveryArea.class, dlvryAreaInfoRprt.getDlvryAreaList().getDlvryArea(), correlationId);
        } else {
            return Collections.emptyList();
        }
    }
}
