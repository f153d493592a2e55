/*
 * Handles member change reports. The base class broadcasts each report through the connection's
 * broadcast handler, using unpack to map it to a single Member. Afterwards the on-behalf user is
 * reloaded when that user belongs to the changed member. The connection supplies both the
 * broadcast handler and the mapper, while the on-behalf service comes from the application
 * context.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.amqp.NotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.m7.trading.api.v6.MbrChangeRprt;

import java.util.Collection;
import java.util.Collections;

public class MbrChangeRprtObjectHandler extends NotifyListenersObjectHandler<MbrChangeRprt> {
    private final OnBehalfService onBehalfService;
    private final AbstractComXervExchangeConnection connection;

    public MbrChangeRprtObjectHandler(ApplicationContext applicationContext,
                                      final AbstractComXervExchangeConnection connection) {
        super(connection.getBroadcastHandler());
        this.connection = connection;
        this.onBehalfService = applicationContext.getService(OnBehalfService.class);
    }

    @Override
    public ObjectHandler.Result handleObject(final Session session, final MbrChangeRprt object, final String correlationId) {
        // The base handling runs before the on-behalf check, and its result is returned unchanged
        // after the optional reload.
        final ObjectHandler.Result result = super.handleObject(session, object, correlationId);
        final User onBehalfUser = onBehalfService.getOnBehalfUser();
        // Reload only when an on-behalf user is set and its member id equals the report's member
        // id. That user's member id must be non-null here, or the equals call throws.
        if (onBehalfUser != null && onBehalfUser.getMemberId().equals(object.getMbrId())) {
            onBehalfService.reloadOnBehalfUser();
        }
        return result;
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(MbrChangeRprt object, final Exchange exchange, final String correlationId) {
        // Exactly one Member per report, translated with the connection's mapper rather than the
        // mapper handler used by the other listeners.
        return Collections.singletonList(connection.getMapper().translate(Member.class, object));
    }
}
