/*
 * Turns a contract info report into contract entities for the inherited broadcast handling,
 * passing the request's correlation id through to the mapper.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;

import java.util.Collection;
import java.util.Collections;

public class ContractInfoRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<ContractInfoRprt> {
    public ContractInfoRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(ContractInfoRprt contractInfoRprt, Exchange exchange, String correlationId) {
        if (contractInfoRprt.getContractList() != null) {
            // The correlation id goes to the mapper as an extra argument. A missing contract list
            // returns an empty list, while the normal path returns the mapper's set result.
            return mappers.translateSet(Contract.class, contractInfoRprt.getContractList().getContract(), correlationId);
        } else {
            return Collections.emptyList();
        }
    }
}
