/*
 * Row model for a product-family implied price rule table. The contract id is fixed at
 * construction. The target and underlying names are observable string properties that start empty
 * and can be bound to table columns and filled in after the row exists.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ProductFamilyImpliedPriceRuleTableItem {

    private final StringProperty targetContractName;
    private final StringProperty underlyingContractsName;
    /**
     * A boxed Long, so a row can be built with a null id.
     */
    private final Long contractId;

    public ProductFamilyImpliedPriceRuleTableItem(Long contractId) {
        this.contractId = contractId;
        this.targetContractName = new SimpleStringProperty();
        this.underlyingContractsName = new SimpleStringProperty();
    }
    
    public Long getContractId() {
        return contractId;
    }

    public String getTargetContractName() {
        return targetContractName.get();
    }

    public StringProperty targetContractNameProperty() {
        return targetContractName;
    }

    public void setTargetContractName(String targetContractName) {
        this.targetContractName.set(targetContractName);
    }

    public String getUnderlyingContractsName() {
        return underlyingContractsName.get();
    }

    public StringProperty underlyingContractsNameProperty() {
        return underlyingContractsName;
    }

    public void setUnderlyingContractsName(String underlyingContractsName) {
        this.underlyingContractsName.set(underlyingContractsName);
    }

}
