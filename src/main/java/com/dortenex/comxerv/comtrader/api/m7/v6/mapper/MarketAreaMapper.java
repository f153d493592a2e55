/*
 * Builds a MarketArea from a market area list entry, with id, names and revision number. As a side
 * effect, it attaches the new object to each cached DeliveryArea whose market area id equals the
 * entry's id.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MktAreaListEntryType;

public class MarketAreaMapper extends AbstractMapper<MktAreaListEntryType, MarketArea> {
    public MarketAreaMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, MktAreaListEntryType.class, MarketArea.class);
    }

    @Override
    public MarketArea translate(MktAreaListEntryType from, MapperHandler mapperHandler, Object hint) {
        MarketArea marketArea = new MarketArea();
        marketArea.setId(from.getMktAreaId());
        marketArea.setName(from.getName());
        marketArea.setLongName(from.getLongName());
        marketArea.setRevisionNumber(from.getRevisionNo());

        // Links cached delivery areas whose market area id equals this id.
        applicationContext.getSmallDataModel(DeliveryArea.class)
                .getAllEntitiesAsStream()
                .filter(da -> da.getMarketAreaId().equals(from.getMktAreaId()))
                .forEach(da -> da.setMarketArea(marketArea));

        // Each call creates a new MarketArea, so delivery areas linked by an earlier call with the
        // same id are repointed to this object, and delivery areas cached only after this call are
        // not linked by it.
        return marketArea;
    }

}
