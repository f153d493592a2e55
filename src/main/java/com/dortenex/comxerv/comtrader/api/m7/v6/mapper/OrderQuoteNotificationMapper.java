/*
 * Turns an order quote report into an OrderQuoteNotification. It resolves the contract and the
 * delivery area and returns null, with an error log, if either is unknown. It scales price and
 * quantity by the contract's product, maps the side with EnumMapper, and converts the report
 * timestamp using the exchange's time zone.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.OrdrQuoteRprt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderQuoteNotificationMapper extends AbstractMapper<OrdrQuoteRprt, OrderQuoteNotification> {
    private static final Logger LOG = LoggerFactory.getLogger(OrderQuoteNotificationMapper.class);

    public OrderQuoteNotificationMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, OrdrQuoteRprt.class, OrderQuoteNotification.class);
    }

    @Override
    public OrderQuoteNotification translate(OrdrQuoteRprt from, MapperHandler mapperHandler, Object hint) {
        Long orderId = from.getOrdrId();

        // The contract is looked up in the full data model, while delivery areas come from the
        // small one.
        DataModel<Long, Contract> contractDataModel = applicationContext.getDataModel(Contract.class);
        long contractId = from.getContractId();
        Contract contract = contractDataModel.findById(contractId);
        if (contract == null) {
            LOG.error("Unknown contract: {} {}",contractId, from);
            return null;
        }

        DataModel<String, DeliveryArea> daModel = applicationContext.getSmallDataModel(DeliveryArea.class);
        String daId = from.getDlvryAreaId();
        DeliveryArea deliveryArea = daModel.findById(daId);
        // Unlike the implied price mapper, an unknown delivery area drops the report here.
        if (deliveryArea == null) {
            LOG.error("Unknown delivery area: {} {}", daId, from);
            return null;
        }

        Product product = contract.getProduct();

        // The contract's product sets how backend price and quantity values are scaled, so the
        // same raw number can give different values for different products.
        LongDisplayValue price = product.mapPriceFromBackend(from.getPx());
        LongDisplayValue quantity = product.mapQuantityFromBackend(from.getQty());

        Direction side = EnumMapper.mapDirection(from.getSide());

        // The order id passes through unchanged. The timestamp is read in the exchange's system
        // time zone as configured at the moment of translation.
        return new OrderQuoteNotification(
                orderId,
                contract,
                deliveryArea,
                side,
                price,
                quantity,
                DateTimeUtils.mapDateToDateTime(from.getTimestmp(), getExchange().getSystemInfo().getTimeZone())
        );
    }
}
