/*
 * Provides a base ContractTreeContext that holds a fixed contract predicate and a fixed product
 * predicate given at construction, and reports products as not steppable. Subclasses supply the
 * remaining members of the interface.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;

import java.util.function.Predicate;

public abstract class AbstractContractTreeContext implements ContractTreeContext {

    private final Predicate<Contract> contractFilter;
    private final Predicate<Product> productFilter;

    public AbstractContractTreeContext(Predicate<Contract> contractFilter, Predicate<Product> productFilter) {
        this.contractFilter = contractFilter;
        this.productFilter = productFilter;
    }

    @Override
    public Predicate<Contract> getContractFilter() {
        return contractFilter;
    }

    @Override
    public Predicate<Product> getProductFilter() {
        return productFilter;
    }

    /**
     * Returning false means ContractTree adds no step-size header or step-size fields unless a
     * subclass overrides this.
     */
    @Override
    public boolean areProductsSteppable() {
        return false;
    }
}
