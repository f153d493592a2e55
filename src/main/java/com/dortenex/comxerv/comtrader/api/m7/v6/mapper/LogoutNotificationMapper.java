/*
 * Converts a logout report into a LogoutNotification that carries the report's session id and
 * text.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.LogoutNotification;
import com.dortenex.comxerv.comtrader.entities.session.LogoutType;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.LogoutRprt;

public class LogoutNotificationMapper extends AbstractMapper<LogoutRprt, LogoutNotification> {
    public LogoutNotificationMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, LogoutRprt.class, LogoutNotification.class);
    }

    @Override
    public LogoutNotification translate(LogoutRprt from, MapperHandler mapperHandler, Object hint) {
        // Every report gets the type EXTERNAL_LOGGED_OUT; nothing in the report selects another
        // type.
        return new LogoutNotification(from.getSessionId(), from.getTxt(), LogoutType.EXTERNAL_LOGGED_OUT);
    }
}
