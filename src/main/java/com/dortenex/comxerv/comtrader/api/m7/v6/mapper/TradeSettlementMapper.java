/*
 * Copies one trade entry of a settlement process report into a new TradeSettlement, carrying over
 * the settlement state, info text, both revision numbers and the trade id, which becomes the
 * entity's id.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.entities.type.SettlementState;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoRprt;

public class TradeSettlementMapper extends AbstractMapper<StlmntProcessInfoRprt.Trade, TradeSettlement> {
    public TradeSettlementMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, StlmntProcessInfoRprt.Trade.class, TradeSettlement.class);
    }

    @Override
    public TradeSettlement translate(StlmntProcessInfoRprt.Trade from, MapperHandler mapperHandler, Object to) {
        TradeSettlement tradeSettlement = new TradeSettlement();
        // The state is converted by name: the wire enum's value() string must equal a
        // SettlementState constant name exactly, otherwise valueOf throws
        // IllegalArgumentException.
        tradeSettlement.setSettlementState(SettlementState.valueOf(from.getStlmntState().value()));
        tradeSettlement.setSettlementInfo(from.getStlmntInfo());
        // The trade's own revision and the settlement's revision are tracked separately.
        tradeSettlement.setTradeRevisionNumber(from.getRevisionNo());
        tradeSettlement.setStlmntRevisionNumber(from.getStlmntRevisionNo());
        tradeSettlement.setId(from.getTradeId());

        return tradeSettlement;
    }
}
