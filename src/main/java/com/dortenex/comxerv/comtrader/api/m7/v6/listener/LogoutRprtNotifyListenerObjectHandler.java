/*
 * Turns an incoming logout report into a logout notification for listeners, but only when the
 * backend gateway holds a session and the report does not name a different session. The
 * constructor fetches the gateway from the application context once. After that, unpack reads the
 * gateway's current session on every call, so a report arriving while no session is held yields
 * nothing to broadcast.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.LogoutNotification;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.LogoutRprt;

import java.util.Collection;
import java.util.Collections;

public class LogoutRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<LogoutRprt> {
    private final BackendConnectionGateway backendConnectionGateway;

    public LogoutRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers,
                                                 ApplicationContext applicationContext) {
        super(broadcastHandler, mappers);
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(final LogoutRprt logoutRprt, final Exchange exchange, final String correlationId) {
        // With no session the report is dropped before any mapping is done, and an empty list goes
        // back to the base handler.
        if (this.backendConnectionGateway.getSession() == null) {
            return Collections.emptyList();
        } else {
            final LogoutNotification logoutNotification = this.mappers.translate(LogoutNotification.class, logoutRprt);

            // The session is fetched again here rather than kept from the check above; both reads
            // go to the gateway.
            final Long currentSessionId = this.backendConnectionGateway.getSession().getRemoteId();
            final Long loggedOutSessionId = logoutNotification.getId();
            // A null remote id on the current session lets every notification through. Otherwise
            // the ids must match: with current id 42, a reported id of 42 passes and 43 is
            // dropped.
            if (currentSessionId != null && !currentSessionId.equals(loggedOutSessionId)) {
                // This logout notification is not for my session
                return Collections.emptyList();
            }

            return Collections.singletonList(logoutNotification);
        }
    }
}
