/*
 * Provides a shuttle selection of contracts that can serve as underlying contracts for a chosen
 * product. Each change to the product property rebuilds the available items from the contract
 * queries, keeping only contracts whose status is active.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class ContractShuttleSelectionField extends ShuttleSelectionField<Contract> {
    private final ObjectProperty<Product> product;
    private final ContractQueries contractQueries;

    public ContractShuttleSelectionField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ContractShuttleSelectionField(final ApplicationContext appContext) {
        contractQueries = appContext.getService(ContractQueries.class);

        product = new SimpleObjectProperty<>();
        // Only a change of product triggers a reload. Setting the same product again leaves the
        // items as they are.
        product.addListener((observable, oldValue, newValue) -> productChanged(newValue));
    }

    private void productChanged(final Product newValue) {
        // Items are cleared first, so setting the product to null leaves an empty list.
        getAllItems().clear();

        if (newValue != null) {
            // product.getValue() equals newValue at this point, because the listener runs after
            // the property is set.
            final List<Contract> contracts = contractQueries.findPossibleUnderlyingContracts(product.getValue()).getAll()
                            .filter(contract -> contract.getCompoundStatus().getContractStatus().isActive())
                            .toList();
            getAllItems().setAll(contracts);
        }
    }

    public ObjectProperty<Product> productProperty() {
        return product;
    }
}
