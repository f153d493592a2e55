/*
 * Offers the display name of every product in the small data model, unfiltered, with the context
 * taken from FXMLLoaderWithContext.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the name of the product.
 *
 */
public class ProductDomain extends AbstractEntityFilterDomain<String, Product> {

    public ProductDomain() {
        super(FXMLLoaderWithContext.getAppContext(), Product.class, Product::getDisplayName);
    }
}
