/*
 * Product column built on EntityColumn with the given application context, whose export text is
 * the product's display name.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;

public abstract class ProductColumn<E> extends EntityColumn<Product> implements ExportColumn<Product, E> {

    public ProductColumn(String header, final ApplicationContext applicationContext) {
        super(header, Product.class, applicationContext);
    }

    public Product parseProductValue(String data) {
        return null;
    }

    @Override
    public String getStringValue(Product value) {
        return value.getDisplayName();
    }

}
