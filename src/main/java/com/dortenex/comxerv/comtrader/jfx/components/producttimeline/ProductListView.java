/*
 * Callback target told when a product is added to or removed from a list.
 */
package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import com.dortenex.comxerv.comtrader.entities.Product;

public interface ProductListView {
    void addProduct(Product product);
    void removeProduct(Product product);
}
