/*
 * Maps a market state report into a MarketState with the fixed id 0, a status translated from the
 * report's state code, the revision number, and an optional correlation id taken from the hint.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.dortenex.comxerv.comtrader.entities.type.MarketStatus;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MarketStateType;
import com.dortenex.m7.trading.api.v6.MktStateRprt;

public class MarketStateMapper extends AbstractMapper<MktStateRprt, MarketState> {
    public MarketStateMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, MktStateRprt.class, MarketState.class);
    }

    /**
     * A null state gives a null status; ACTI maps to ACTIVE, HIBE to HIBERNATE, and any other
     * constant throws IllegalArgumentException.
     */
    private MarketStatus mapMarketStatus(MarketStateType marketState) {
        if (marketState == null) {
            return null;
        }
        switch (marketState) {
            case ACTI:
                return MarketStatus.ACTIVE;
            case HIBE:
                return MarketStatus.HIBERNATE;
            default:
                throw new IllegalArgumentException("Unknown market state: " + marketState);
        }
    }

    @Override
    public MarketState translate(MktStateRprt from, MapperHandler mapperHandler, Object hint) {
        MarketState marketState = new MarketState();
        // Every report gets the same id 0.
        marketState.setId(0);
        marketState.setStatus(mapMarketStatus(from.getState()));
        marketState.setRevisionNumber(from.getRevisionNo());
        // The hint's toString becomes the correlation id; with a null hint the correlation id is
        // left unset.
        if (hint != null)
            marketState.setCorrelationId(hint.toString());
        return marketState;
    }
}
