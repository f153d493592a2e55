/*
 * Declares orderbook lookups by contract and delivery area, by their ids, by order, by persistent
 * id, by product and delivery area ids, and by underlying contract. Single matches come back as
 * Optional, multiple as a List, and the product-based lookup as a DataQuery.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.PersistentOrderbookId;

import java.util.List;
import java.util.Optional;

public interface OrderbookQueries {
    Optional<Orderbook> findByContractAndDeliveryArea(Contract contract, DeliveryArea deliveryArea);
    Optional<Orderbook> findByContractIdAndDeliveryAreaId(Long contractId, String deliveryAreaId);
    Optional<Orderbook> findByOrder(Order order);
    Optional<Orderbook> findByPersistentOrderbookId(PersistentOrderbookId persistentOrderbookId);
    List<Orderbook> findByContract(Contract contract);
    DataQuery<Orderbook> findByProductIdAndDeliveryArea(String productId, String deliveryAreaId);
    List<Orderbook> findByUnderlyingContractAndDeliveryArea(Contract underlyingContract, DeliveryArea deliveryArea);
}
