/*
 * Converts a local Order into the server's modification message for an existing order. It
 * addresses the order by its id and revision number rather than by contract. It copies prices,
 * quantities, execution and validity settings, and the optional text, location and facility fields
 * the same way the new-order mapper does, converting values through the contract's product. Side,
 * account, delivery area, state and pre-arranged data are not sent.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;
import com.dortenex.m7.trading.api.v6.OrdrModificationType;

import org.apache.commons.lang3.StringUtils;

public class OrderModificationTypeMapper extends AbstractOrderMapper<Order, OrdrModificationType> {

    public OrderModificationTypeMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, Order.class, OrdrModificationType.class);
    }

    @Override
    public OrdrModificationType translate(Order from, MapperHandler mapperHandler, Object hint) {
        // The contract and its product must be present, since both are dereferenced before any
        // field is set.
        Product product = from.getContract().getProduct();

        OrdrModificationType orderModf = new OrdrModificationType();
        orderModf.setOrdrId(from.getId());
        orderModf.setDisplayQty(product.mapQuantityToBackend(from.getPeakQuantity()));
        orderModf.setPpd(product.mapPriceToBackend(from.getPeakPriceDelta()));
        // A null limit price, stop price or remaining quantity leaves the matching field unset
        // rather than converting a null.
        if (from.getLimitPrice() != null) {
            orderModf.setPx(product.mapPriceToBackend(from.getLimitPrice()));
        }

        if (from.getStopPrice() != null) {
            orderModf.setStopPx(product.mapPriceToBackend(from.getStopPrice()));
        }

        if (from.getRemainingQuantity() != null) {
            orderModf.setQty(product.mapQuantityToBackend(from.getRemainingQuantity()));
        }

        // A missing execution restriction is sent as NON, as it is for new orders.
        if (from.getExecutionRestriction() != null) {
            orderModf.setOrdrExeRestriction(mapExecutionRestriction(from.getExecutionRestriction()));
        } else {
            orderModf.setOrdrExeRestriction(OrdrExeRestrictionType.NON);
        }

        orderModf.setType(mapOrderType(from.getOrderType(), from.getContract()));

        if (from.getText() != null) {
            orderModf.setTxt(from.getText());
        }

        if (StringUtils.isNotEmpty(from.getLocation())) {
            orderModf.setLocation(from.getLocation());
        }

        if (from.isMarketBased() != null) {
            orderModf.setMarketBased(from.isMarketBased());
        }

        if (StringUtils.isNotEmpty(from.getContractReference())) {
            orderModf.setContractReference(from.getContractReference());
        }

        if (StringUtils.isNotEmpty(from.getFacilityType())) {
            orderModf.setFacilityType(from.getFacilityType());
        }

        if (from.getUsageFraction() != null) {
            orderModf.setUsageFraction(from.getUsageFraction());
        }

        orderModf.setValidityDate(DateTimeUtils.mapDateTimeToDate(from.getValidityDate()));
        orderModf.setValidityRes(mapValidityRestriction(from.getValidityRestriction()));

        orderModf.setClOrdrId(from.getClientOrderId());
        orderModf.setRevisionNo(from.getRevisionNumber());

        if (from.getOpenOrClose() != null) {
            orderModf.setOpenCloseInd(mapOpenCloseIndicator(from.getOpenOrClose()));
        }
        // The AOT flag is passed through as it is, without the null-to-false step used for new
        // orders.
        orderModf.setAot(from.getAot());

        return orderModf;
    }
}
