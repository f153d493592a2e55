/*
 * Sets up a contract tree where products can be subscribed but neither contracts nor products can
 * be selected. Each subscribe or unsubscribe first updates the local set, which answers
 * isSubscribed, and then forwards the product to the ProductListView. The contract and product
 * filters go to the parent class unchanged.
 */
package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.tree.AbstractContractTreeContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class ProductTimelineContractTreeContext extends AbstractContractTreeContext {

    /**
     * Membership relies on Product's equals and hashCode; subscribing the same product twice keeps
     * one entry but calls addProduct both times.
     */
    private final Set<Product> subscribedProducts = new HashSet<>();
    private final ProductListView productListView;

    public ProductTimelineContractTreeContext(Predicate<Contract> contractFilter, Predicate<Product> productFilter, ProductListView productListView) {
        super(contractFilter, productFilter);
        this.productListView =  productListView;
    }

    @Override
    public boolean isSelectable(Contract contract) {
        return false;
    }

    @Override
    public boolean isSelectable(Product product) {
        return false;
    }

    @Override
    public boolean areProductsSubscribable() {
        return true;
    }

    @Override
    public boolean isSubscribed(Product product) {
        return subscribedProducts.contains(product);
    }

    @Override
    public void productSubscribed(Product product) {
        subscribedProducts.add(product);
        productListView.addProduct(product);
    }

    @Override
    public void productUnsubscribed(Product product) {
        subscribedProducts.remove(product);
        // The view is told even when the product was not in the set.
        productListView.removeProduct(product);
    }

    @Override
    public void productSelected(Product product) {
    }

    @Override
    public void contractSelected(Contract contract) {
    }

    public Set<Product> getSubscribedProducts() {
        // Read-only view that reflects later subscribe and unsubscribe calls.
        return Collections.unmodifiableSet(subscribedProducts);
    }

}
