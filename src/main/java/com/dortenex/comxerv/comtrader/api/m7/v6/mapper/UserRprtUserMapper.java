/*
 * Produces a new plain User bound to this mapper's exchange for each user report, filled by
 * translateUserRprt. The handler and the `to` argument are ignored.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.UserRprt;

public class UserRprtUserMapper extends UserRprtMapper<User> {
    public UserRprtUserMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, User.class);
    }

    @Override
    public User translate(UserRprt from, MapperHandler mapperHandler, Object to) {
        // Each call creates a fresh instance, so no earlier user state carries over.
        final User user = new User(this.getExchange());
        translateUserRprt(from, user);

        return user;
    }
}
