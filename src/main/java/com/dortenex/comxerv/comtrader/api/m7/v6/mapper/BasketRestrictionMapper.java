/*
 * Outbound mapping of the application's basket restriction to the exchange list execution
 * instruction, delegating to the inherited mapBasketRestriction. Both IMP and LNK become LNKD, and
 * any unhandled value throws IllegalStateException.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ListExecInstType;

public class BasketRestrictionMapper extends AbstractOrderMapper<BasketRestriction, ListExecInstType> {

    public BasketRestrictionMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, BasketRestriction.class, ListExecInstType.class);
    }

    @Override
    public ListExecInstType translate(BasketRestriction from, MapperHandler mapperHandler, Object hint) {
        return mapBasketRestriction(from);
    }
}
