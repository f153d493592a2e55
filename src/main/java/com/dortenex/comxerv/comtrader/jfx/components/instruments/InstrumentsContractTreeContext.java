/*
 * A contract-tree context for the instruments view. It shows all products, filters contracts with
 * the given predicate and lets any product or contract be selected. It reports products as
 * non-subscribable and never subscribed. Selections go straight to the two consumers given at
 * construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.instruments;

import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.tree.AbstractContractTreeContext;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class InstrumentsContractTreeContext extends AbstractContractTreeContext {

    private final Consumer<Contract> contractConsumer;
    private final Consumer<Product> productConsumer;

    public InstrumentsContractTreeContext(Predicate<Contract> contractFilter, Consumer<Contract> contractConsumer, Consumer<Product> productConsumer) {
        super(contractFilter, ProductFilters.ALL_PRODUCTS_FILTER);
        this.contractConsumer = contractConsumer;
        this.productConsumer = productConsumer;
    }

    @Override
    public boolean isSelectable(Contract contract) {
        return true;
    }

    @Override
    public boolean isSelectable(Product product) {
        return true;
    }

    @Override
    public boolean areProductsSubscribable() {
        return false;
    }

    @Override
    public boolean isSubscribed(Product product) {
        return false;
    }

    /**
     * Left empty, because this context reports products as neither subscribable nor subscribed.
     */
    @Override
    public void productSubscribed(Product product) {

    }

    @Override
    public void productUnsubscribed(Product product) {

    }

    @Override
    public void productSelected(Product product) {
        // The consumer is not null-checked here, so a null consumer fails on the first product
        // selection.
        productConsumer.accept(product);
    }

    @Override
    public void contractSelected(Contract contract) {
        contractConsumer.accept(contract);
    }


}
