/*
 * Declares order lookups: active and hibernate orders as DataQuery results, and single orders as
 * Optionals. A single order is found by client order id, or by orderbook and direction, either as
 * the caller's own quote order for a balancing group or as the best order.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.Optional;

public interface OrderQueries {

    DataQuery<Order> findActiveOrders();
    DataQuery<Order> findHibernateOrders();
    Optional<Order> findUnconfirmedByClientOrderId(String clientOrderId);
    Optional<Order> findActiveByClientOrderId(String clientOrderId);
    Optional<Order> findOwnQuoteOrderForOrderbook(Orderbook orderbook, BalancingGroup balancingGroup, Direction direction);

    Optional<Order> findBestOrderForOrderbook(Orderbook orderbook, Direction direction);
}
