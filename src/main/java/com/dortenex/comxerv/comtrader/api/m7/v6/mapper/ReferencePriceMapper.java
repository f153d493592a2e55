/*
 * Turns one reference price entry into an Orderbook that holds only an opening or closing price
 * for a contract and delivery area. The contract is resolved from the full data model and is
 * required. The delivery area is resolved from the small data model and may be missing; in that
 * case a warning is logged and the order book is built with a null area. The price is rescaled
 * through the contract's product, and the date is converted in the exchange system's time zone.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.RefPxListType;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReferencePriceMapper extends AbstractMapper<RefPxListType.RefPx, Orderbook> {
    private static final Logger LOG = LoggerFactory.getLogger(ReferencePriceMapper.class);

    public ReferencePriceMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, RefPxListType.RefPx.class, Orderbook.class);
    }

    @Override
    public Orderbook translate(RefPxListType.RefPx from, MapperHandler mapperHandler, Object hint) {
        // Find delivery area entity from context
        String deliveryAreaId = from.getDlvryAreaId();
        DataModel<String, DeliveryArea> deliveryAreaDataModel = applicationContext.getSmallDataModel(DeliveryArea.class);
        DeliveryArea deliveryArea = deliveryAreaDataModel.findById(deliveryAreaId);
        if (deliveryArea == null) {
            LOG.warn("Delivery area not found: {}", deliveryAreaId);
        }

        // Find referenced contract entity from context
        long contractId = from.getContractId();
        // Contracts come from getDataModel, while the delivery area above comes from
        // getSmallDataModel; a missing contract returns null, so no order book is created.
        DataModel<Long, Contract> contractDataModel = applicationContext.getDataModel(Contract.class);
        Contract contract = contractDataModel.findById(contractId);
        if (contract == null) {
            LOG.warn("Contract not found: {}", contractId);
            return null;
        }

        Orderbook orderbook = new Orderbook(contract, deliveryArea, applicationContext.getService(OwnQuantityLookupService.class));

        // The id set next joins the delivery area id and the contract id with a pipe; for example,
        // area "A" and contract 42 give "A|42".
        Product product = contract.getProduct();

        // Setup composite Id
        orderbook.setId(deliveryAreaId + "|" + String.valueOf(contractId));

        DateTime refPriceDate = DateTimeUtils.mapDateToDateTime(from.getDate(), getExchange().getSystemInfo().getTimeZone());

        // Type C sets the closing price and date and O sets the opening price and date; any other
        // type leaves both unset, but the order book is still returned. A null type throws
        // NullPointerException at the switch.
        switch (from.getRefPxType()) {
            case C:
                orderbook.setClosingPrice(product.mapPriceFromBackend(from.getRefPx()));
                orderbook.setClosingPriceDate(refPriceDate);
                break;
            case O:
                orderbook.setOpeningPrice(product.mapPriceFromBackend(from.getRefPx()));
                orderbook.setOpeningPriceDate(refPriceDate);
                break;
            default:
                break;
        }

        // The revision is always Long.MAX_VALUE, whatever the message holds.
        orderbook.setRevisionNumber(Long.MAX_VALUE);

        return orderbook;
    }
}
