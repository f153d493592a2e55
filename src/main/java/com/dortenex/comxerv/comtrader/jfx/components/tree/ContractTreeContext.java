/*
 * Describes what the contract tree asks of its host: which contracts and products can be selected,
 * whether product rows carry subscription checkboxes and step-size fields, which products are
 * subscribed, and where selection and subscription changes go.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;

import java.util.function.Predicate;

public interface ContractTreeContext {
    
    boolean isSelectable(Contract contract);
    
    boolean isSelectable(Product product);
    
    boolean areProductsSubscribable();

    boolean areProductsSteppable();
    
    boolean isSubscribed(Product product);

    void productSubscribed(Product product);

    void productUnsubscribed(Product product);

    void productSelected(Product product);
    
    void contractSelected(Contract contract);

    Predicate<Contract> getContractFilter();

    Predicate<Product> getProductFilter();
}
