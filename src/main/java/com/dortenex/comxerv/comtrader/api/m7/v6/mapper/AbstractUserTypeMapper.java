/*
 * Translates any exchange user type that extends ExistingUserType into a User bound to this
 * mapper's exchange. It sets the id and a simple role set built from the user's role, then hands
 * the remaining fields to the inherited mapBasicUser.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ExistingUserType;

public abstract class AbstractUserTypeMapper<T extends ExistingUserType> extends UserMapper<T, User> {

    public AbstractUserTypeMapper(ApplicationContext applicationContext, Exchange exchange, Class<T> c) {
        super(applicationContext, exchange, c, User.class);
    }

    @Override
    public User translate(T from, MapperHandler mapperHandler, Object hint) {
        User user = new User(getExchange());

        user.setId(from.getUsrId());
        user.setRoles(new UserRoles.SimpleRoleSet(from.getUsrRole()));

        mapBasicUser(from, user);
        return user;
    }
}
