/*
 * Produces a new OwnUser bound to this mapper's exchange for each user report, filled by
 * translateUserRprt. The handler and the `to` argument are ignored.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.OwnUser;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.UserRprt;

public class UserRprtOwnUserMapper extends UserRprtMapper<OwnUser> {
    public UserRprtOwnUserMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, OwnUser.class);
    }

    @Override
    public OwnUser translate(UserRprt from, MapperHandler mapperHandler, Object to) {
        // Each call creates a fresh instance, so the member-fallback branch in translateUserRprt
        // always finds no existing member.
        final OwnUser ownUser = new OwnUser(this.getExchange());
        translateUserRprt(from, ownUser);

        return ownUser;
    }
}
