/*
 * Builds an OrderLimit from a server order limit record, attaching the member id taken from the
 * hint and the product looked up by name. The maximum quantity and amount are converted from
 * backend units through that product.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MbrVolumeType;
import com.dortenex.m7.trading.api.v6.OrdrLmtType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderLimitMapper extends AbstractMapper<OrdrLmtType, OrderLimit> {

    private static final Logger LOG = LoggerFactory.getLogger(OrderLimitMapper.class);

    public OrderLimitMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, OrdrLmtType.class, OrderLimit.class);
    }

    @Override
    public OrderLimit translate(OrdrLmtType from, MapperHandler mapperHandler, Object hint) {
        // The hint must be the enclosing member volume record. Any other type throws
        // ClassCastException, and a null hint fails at getMbrId below.
        MbrVolumeType mbrVolumeType = (MbrVolumeType) hint;
        OrderLimit orderLimit = new OrderLimit();

        orderLimit.setId(from.getLmtId());
        orderLimit.setRevisionNumber(from.getRevisionNo());
        orderLimit.setMemberCode(mbrVolumeType.getMbrId());
        Product product = applicationContext.getDataModel(Product.class).findById(from.getProdName());
        if (product == null) {
            LOG.error("The orderLimit {} has unknown product {}", from.getLmtId(), from.getProdName());
            // An unknown product name logs an error and returns null instead of a limit, so
            // callers must be ready to drop the record.
            return null;
        }
        orderLimit.setProduct(product);

        orderLimit.setMaxQuanity(product.mapQuantityFromBackend(from.getMaxQty()));
        orderLimit.setMaxAmount(product.mapPriceFromBackend(from.getMaxAmount()));

        return orderLimit;
    }
}
