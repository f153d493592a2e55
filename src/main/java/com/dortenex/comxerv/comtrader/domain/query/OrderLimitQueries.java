/*
 * Declares the lookup of the order limit for a product, returned as an Optional.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;

import java.util.Optional;

public interface OrderLimitQueries {
    Optional<OrderLimit> findOrderLimitForProduct(Product product);
}
