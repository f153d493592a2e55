/*
 * Finds the order limit configured for a product by scanning every order limit in a small
 * in-memory model keyed by a long id.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.OrderLimitQueries;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

@Singleton
class OrderLimitQueriesImpl implements OrderLimitQueries {

    private final SmallFastDataModel<Long, OrderLimit> orderLimitDataModel;

    @Inject
    public OrderLimitQueriesImpl(ApplicationContext applicationContext) {
        this.orderLimitDataModel = applicationContext.getSmallDataModel(OrderLimit.class);
    }

    @Override
    public Optional<OrderLimit> findOrderLimitForProduct(Product product) {
        // Returns the first limit whose product equals the argument, in the model's stream order,
        // or an empty Optional when none match. A null product fails with a NullPointerException
        // once an element is checked.
        return orderLimitDataModel.getAllEntitiesAsStream()
                .filter(orderLimit -> product.equals(orderLimit.getProduct()))
                .findFirst();
    }
}
