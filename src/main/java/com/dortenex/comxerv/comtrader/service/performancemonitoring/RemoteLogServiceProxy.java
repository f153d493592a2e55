/*
 * Exposes the remote log service as a LogService by passing each store call straight to the remote
 * service that the base proxy provides under the name "RemoteLogServiceV2".
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.remote.RemoteServiceProxy;
import com.dortenex.m7.comtrader.remote.log.v2.LogService;
import com.dortenex.m7.comtrader.remote.log.v2.LogServiceException;
import com.dortenex.m7.comtrader.remote.log.v2.RemoteLogService;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

@Singleton
public class RemoteLogServiceProxy extends RemoteServiceProxy<RemoteLogService> implements LogService {

    @Inject
    public RemoteLogServiceProxy(ApplicationContext applicationContext) {
        super(applicationContext, RemoteLogService.class, "RemoteLogServiceV2");
    }

    @Override
    public void store(Client client, List<RequestDuration> requests) throws LogServiceException {
        // There is no exception handling here; any failure from the remote call propagates to the
        // caller, which in the combined log service is caught and logged.
        getRemoteService().store(client, requests);
    }
}
