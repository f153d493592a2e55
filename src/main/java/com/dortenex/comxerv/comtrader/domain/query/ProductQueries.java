/*
 * Declares product lookups by exact name, name prefix, name substring and base product id, each as
 * a DataQuery. Separate methods are given for active products.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.Product;

public interface ProductQueries {

    DataQuery<Product> findActiveProductsByNameContains(String namePart);
    DataQuery<Product> findActiveProductsByNameStart(String namePart);
    DataQuery<Product> findActiveProductsByName(String name);
    DataQuery<Product> findProductsByNameStart(String namePart);
    DataQuery<Product> findProductsByName(String name);
    DataQuery<Product> findProductsByBaseProductId(String baseProductId);

}
