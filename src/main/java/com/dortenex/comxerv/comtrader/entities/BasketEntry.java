package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import org.joda.time.DateTime;

public class BasketEntry implements TimeStampProvider {

    private final Order order;
    private final DateTime timeStamp;

    public BasketEntry(Order order, DateTime timeStamp) {
        this.order = preprocessOrder(order);
        this.timeStamp = timeStamp;
    }

    /**
     * Order to order entry conversion involves changes in values of fields in order.
     * To protect original order from changes order is deep copied and modified during this process.
     * @param order original instance of the order
     * @return new modified instance of the order which belongs to basket
     */
    private Order preprocessOrder(Order order) {
        // Works on a copy so that clearing ids and validity date leaves the caller's order
        // unchanged.
        Order processedOrder = new Order(order);
        // Validity date is dropped for session-bound or unrestricted orders.
        if (processedOrder.getValidityRestriction() == ValidityRestriction.GOOD_FOR_SESSION
                || processedOrder.getValidityRestriction() == ValidityRestriction.NONE) {
            processedOrder.setValidityDate(null);
        }
        // The basket copy loses its server identity and gets a new client order id, so submitting
        // it creates a new order.
        processedOrder.setId(null);
        processedOrder.setInitialOrderId(null);
        processedOrder.initNewClientOrderId();

        return processedOrder;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * For block contracts this shows the earliest underlying contract's name. A missing contract
     * gives an empty string.
     */
    public String getContractName() {
        Contract contract = getOrder().getContract();
        if (contract instanceof BlockContract) {
            return ((BlockContract) contract).getFrontContract().getName();
        } else {
            return contract == null ? "" : contract.getName();
        }
    }

    public String getRearContractName() {
        Contract contract = getOrder().getContract();
        if (contract instanceof BlockContract) {
            return ((BlockContract) contract).getRearContract().getName();
        } else {
            return "";
        }
    }

    public String getProductName() {
        Contract contract = getOrder().getContract();
        // Throws if a contract has no product.
        return contract == null ? "" : contract.getProduct().getName();
    }

    @Override
    public DateTime getTimeStamp() {
        return timeStamp;
    }

}
