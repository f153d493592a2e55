/*
 * Configures a contract tree for the chart: it passes a not-inactive contract filter and a product
 * filter to the base tree context, lets only contracts be selected, turns off product selection
 * and subscription, and forwards each selected contract to the consumer given at construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.tree.AbstractContractTreeContext;

import java.util.function.Consumer;

public class ChartContractTreeContext extends AbstractContractTreeContext {

    private final Consumer<Contract> contractConsumer;

    public ChartContractTreeContext(Consumer<Contract> contractConsumer) {
        super(ContractFilters.NOT_INACTIVE, ProductFilters.NON_OTC_NON_BLOCK_PRODUCTS_FILTER);
        this.contractConsumer = contractConsumer;
    }

    @Override
    public boolean isSelectable(Contract contract) {
        return true;
    }

    @Override
    public boolean isSelectable(Product product) {
        return false;
    }

    @Override
    public boolean areProductsSubscribable() {
        // With subscription off, isSubscribed always reports false and the subscribe, unsubscribe
        // and product-selected callbacks below do nothing.
        return false;
    }

    @Override
    public boolean isSubscribed(Product product) {
        return false;
    }

    @Override
    public void productSubscribed(Product product) {

    }

    @Override
    public void productUnsubscribed(Product product) {

    }

    @Override
    public void productSelected(Product product) {

    }

    @Override
    public void contractSelected(Contract contract) {
        // This is the only callback here with an effect; the contract goes to the consumer as is.
        contractConsumer.accept(contract);
    }

}
