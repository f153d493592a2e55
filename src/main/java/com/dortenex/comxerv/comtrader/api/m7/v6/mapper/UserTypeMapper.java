/*
 * Binds AbstractUserTypeMapper to the v6 UserType source class. All translation behavior is
 * inherited.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.m7.trading.api.v6.UserType;

public class UserTypeMapper extends AbstractUserTypeMapper<UserType> {
    public UserTypeMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, UserType.class);
    }
}
