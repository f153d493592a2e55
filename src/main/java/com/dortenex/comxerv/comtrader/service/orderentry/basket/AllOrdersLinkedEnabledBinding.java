/*
 * Computes true when every basket entry names a product that the product data model knows and
 * marks as a linked-order product; an empty list yields true.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.BasketEntry;
import com.dortenex.comxerv.comtrader.entities.Product;

import javafx.beans.binding.BooleanBinding;
import javafx.collections.ObservableList;

public class AllOrdersLinkedEnabledBinding extends BooleanBinding{

    private final ObservableList<BasketEntry> basketEntries;
    private final DataModel<String, Product> productDataModel;

    public AllOrdersLinkedEnabledBinding(ObservableList<BasketEntry> basketEntries, DataModel<String, Product> productDataModel) {
        this.productDataModel = productDataModel;
        this.basketEntries = basketEntries;
        bind(basketEntries);
    }

    @Override
    protected boolean computeValue() {
        return basketEntries.stream().allMatch(this::isLinkedOrdersEnabled);
    }

    private boolean isLinkedOrdersEnabled(BasketEntry basketEntry) {
        final Product product = productDataModel.findById(basketEntry.getProductName());
        // A product name missing from the data model counts as not enabled, so one unknown product
        // makes the whole binding false.
        return product != null && product.isLinkedOrderProduct();
    }
}
