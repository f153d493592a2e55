/*
 * Maps one delivery area list entry to a DeliveryArea, copying id, status, revision, market area
 * id, name and product ids, and links the cached market area whose id matches.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.DlvryAreaListEntryType;

public class DeliveryAreaMapper extends AbstractMapper<DlvryAreaListEntryType, DeliveryArea> {

    public DeliveryAreaMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, DlvryAreaListEntryType.class, DeliveryArea.class);
    }

    @Override
    public DeliveryArea translate(DlvryAreaListEntryType from, MapperHandler mapperHandler, Object hint) {
        final DeliveryArea deliveryArea = new DeliveryArea();
        deliveryArea.setId(from.getDlvryAreaId());
        deliveryArea.setStatus(EnumMapper.mapSuspensionDeliveryAreaType(from.getState()));
        // The remote status is set only when the entry has one; otherwise the field is left
        // untouched.
        if (from.getRemoteState() != null) {
            deliveryArea.setRemoteStatus(EnumMapper.mapSuspensionDeliveryAreaType(from.getRemoteState()));
        }
        deliveryArea.setRevisionNumber(from.getRevisionNo());
        // This id is also used below for the market area link: a linear scan over all cached
        // market areas takes the first one whose id equals it, and with no match the link stays
        // unset.
        deliveryArea.setMarketAreaId(from.getMktAreaId());

        // The hint's toString becomes the correlation id only when a hint is given.
        if (hint != null) {
            deliveryArea.setCorrelationId(hint.toString());
        }

        // Link with marketArea if it exists
        applicationContext.getSmallDataModel(MarketArea.class).getAllEntitiesAsStream()
                .filter(ma -> ma.getMarketAreaId().equals(from.getMktAreaId())).findFirst()
                .ifPresent(deliveryArea::setMarketArea);

        deliveryArea.setName(from.getName());
        deliveryArea.setProductIds(from.getProdName());
        return deliveryArea;
    }
}
