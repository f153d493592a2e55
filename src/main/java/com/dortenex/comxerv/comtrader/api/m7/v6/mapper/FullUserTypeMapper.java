/*
 * Binds AbstractUserTypeMapper to the FullUserType message class and adds no behaviour of its own
 * beyond passing the context and exchange on.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.m7.trading.api.v6.FullUserType;

public class FullUserTypeMapper extends AbstractUserTypeMapper<FullUserType> {

    public FullUserTypeMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, FullUserType.class);
    }
}
