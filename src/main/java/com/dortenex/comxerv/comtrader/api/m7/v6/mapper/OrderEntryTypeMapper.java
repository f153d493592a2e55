/*
 * Converts a local Order into the server's order entry message for placing a new order. Prices and
 * quantities pass through the order's product so they are expressed in backend units. Optional
 * fields are copied only when present, and enums are converted with the inherited helpers and
 * EnumMapper. The order must carry a contract with a product, because the product is read before
 * anything else.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.OrderEntryStateType;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;

import org.apache.commons.lang3.StringUtils;

public class OrderEntryTypeMapper extends AbstractOrderMapper<Order, OrdrEntryType> {

    public OrderEntryTypeMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, Order.class, OrdrEntryType.class);
    }

    @Override
    public OrdrEntryType translate(Order from, MapperHandler mapperHandler, Object hint) {
        // The contract and its product are dereferenced unconditionally, so an order without a
        // contract fails here with a NullPointerException, even when a contract id is set.
        Product product = from.getContract().getProduct();

        OrdrEntryType orderEntry = new OrdrEntryType();

        // Without a contract id, the contract is identified by product name and delivery window.
        // With an id, only the id is sent and the delivery fields stay unset.
        if (from.getContractId() == null) {
            orderEntry.setProd(from.getContract().getProduct().getName());
            orderEntry.setDlvryStart(DateTimeUtils.mapDateTimeToDate(from.getContract().getDeliveryStart()));
            orderEntry.setDlvryEnd(DateTimeUtils.mapDateTimeToDate(from.getContract().getDeliveryEnd()));
        } else{
            orderEntry.setContractId(from.getContractId());
        }

        orderEntry.setDisplayQty(product.mapQuantityToBackend(from.getPeakQuantity()));
        orderEntry.setPpd(product.mapPriceToBackend(from.getPeakPriceDelta()));

        // A null limit price, stop price or remaining quantity leaves the matching backend field
        // unset instead of converting a null.
        if (from.getLimitPrice() != null) {
            orderEntry.setPx(product.mapPriceToBackend(from.getLimitPrice()));
        }

        if (from.getStopPrice() != null) {
            orderEntry.setStopPx(product.mapPriceToBackend(from.getStopPrice()));
        }

        if (from.getRemainingQuantity() != null) {
            orderEntry.setQty(product.mapQuantityToBackend(from.getRemainingQuantity()));
        }

        // A missing execution restriction is sent as NON rather than left empty.
        if (from.getExecutionRestriction() != null) {
            orderEntry.setOrdrExeRestriction(mapExecutionRestriction(from.getExecutionRestriction()));
        } else {
            orderEntry.setOrdrExeRestriction(OrdrExeRestrictionType.NON);
        }

        orderEntry.setType(mapOrderType(from.getOrderType(), from.getContract()));

        // Only OTC pre-arranged orders carry the pre-arranged flag and the counterpart balancing
        // group; other order types leave both unset.
        if (OrderType.OTC_PREARRANGED.equals(from.getOrderType())) {
            orderEntry.setPreArranged(true);
            orderEntry.setPreArrangedAcct(from.getPreArrangedBalancingGroupId());
        }

        if (from.getText() != null) {
            orderEntry.setTxt(from.getText());
        }

        if (StringUtils.isNotEmpty(from.getLocation())) {
            orderEntry.setLocation(from.getLocation());
        }

        if (from.isMarketBased() != null) {
            orderEntry.setMarketBased(from.isMarketBased());
        }

        if (StringUtils.isNotEmpty(from.getContractReference())) {
            orderEntry.setContractReference(from.getContractReference());
        }

        if (StringUtils.isNotEmpty(from.getFacilityType())) {
            orderEntry.setFacilityType(from.getFacilityType());
        }

        if (from.getUsageFraction() != null) {
            orderEntry.setUsageFraction(from.getUsageFraction());
        }

        orderEntry.setClearingAcctType(from.getAccount());
        orderEntry.setAcctId(from.getBalancingGroupId());
        orderEntry.setDlvryAreaId(from.getDeliveryAreaId());

        orderEntry.setSide(EnumMapper.mapDirection(from.getDirection()));

        // ERROR orders are sent as active and HIBERNATE orders as hibernated. Any other status
        // throws IllegalStateException, and a null status fails the switch with a
        // NullPointerException.
        switch (from.getStatus()) {
            case ACTIVE:
            case ERROR:
                orderEntry.setState(OrderEntryStateType.ACTI);
                break;
            case HIBERNATE:
                orderEntry.setState(OrderEntryStateType.HIBE);
                break;
            default:
                throw new IllegalStateException(from.getStatus().toString());
        }

        orderEntry.setValidityDate(DateTimeUtils.mapDateTimeToDate(from.getValidityDate()));
        orderEntry.setValidityRes(mapValidityRestriction(from.getValidityRestriction()));

        // The product name is set here for every order, including orders sent by contract id.
        orderEntry.setProd(from.getContract().getProduct().getName());
        orderEntry.setClOrdrId(from.getClientOrderId());

        if (from.getOpenOrClose() != null) {
            orderEntry.setOpenCloseInd(mapOpenCloseIndicator(from.getOpenOrClose()));
        }
        // A null AOT flag is sent as false.
        orderEntry.setAot(Boolean.TRUE.equals(from.getAot()));

        return orderEntry;
    }
}
