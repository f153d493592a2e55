/*
 * Translates a list execution instruction into a BasketRestriction by delegating to
 * mapListExecInst, which this class inherits from AbstractOrderMapper; the mapper handler and hint
 * are not used.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ListExecInstType;

public class ListExecInstTypeMapper extends AbstractOrderMapper<ListExecInstType, BasketRestriction> {

    public ListExecInstTypeMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, ListExecInstType.class, BasketRestriction.class);
    }

    @Override
    public BasketRestriction translate(ListExecInstType from, MapperHandler mapperHandler, Object hint) {
        return mapListExecInst(from);
    }
}
