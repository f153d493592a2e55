/*
 * Immutable value that names an orderbook by contract name, product name and delivery area id. It
 * defines no equals or hashCode, so two instances holding the same names are still compared by
 * identity.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

public class PersistentOrderbookId {
    private final String contractName;
    private final String productName;
    private final String deliveryAreaId;

    public PersistentOrderbookId(String contractName, String productName, String deliveryAreaId) {
        this.contractName = contractName;
        this.productName = productName;
        this.deliveryAreaId = deliveryAreaId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getProductName() {
        return productName;
    }

    public String getDeliveryAreaId() {
        return deliveryAreaId;
    }
}
