/*
 * Answers orderbook lookups against the small data model of Orderbook entities, and keeps two
 * in-memory indexes in step with it. A listener registered in the constructor updates both indexes
 * on every add, remove and remove-all. One index maps a contract id plus a delivery area id to one
 * orderbook; the other maps a contract id to all its orderbooks. Lookups by contract, by contract
 * and area, and by order read these maps directly. The other lookups scan every entity in the data
 * model and filter the stream.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.PersistentOrderbookId;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Singleton
class OrderbookQueriesImpl implements OrderbookQueries {
    private final SmallFastDataModel<String, Orderbook> orderbookDataModel;
    /**
     * Holds one orderbook per contract id and delivery area id pair; a later add with the same
     * pair replaces the earlier entry.
     */
    private final Map<DeliveryAreaContractIndexKey, Orderbook> exchangeDeliveryAreaContractIndex;
    /**
     * The lists are CopyOnWriteArrayList, so readers iterate a snapshot while the listener adds or
     * removes orderbooks.
     */
    private final Map<Long, List<Orderbook>> contractIdIndex;

    @Inject
    public OrderbookQueriesImpl(ApplicationContext applicationContext) {
        this.orderbookDataModel = applicationContext.getSmallDataModel(Orderbook.class);
        this.exchangeDeliveryAreaContractIndex = new ConcurrentHashMap<>();
        this.contractIdIndex = new ConcurrentHashMap<>();

        // The listener is registered only after both maps exist, because its callbacks write to
        // them.
        this.orderbookDataModel.registerHencePostOperationListener(new AbstractDataModelListener<Orderbook>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(Orderbook object) {
                exchangeDeliveryAreaContractIndex.put(new DeliveryAreaContractIndexKey(object), object);
                // computeIfAbsent creates the list on the first orderbook for a contract; adding
                // the same orderbook twice leaves it in the list twice.
                contractIdIndex.computeIfAbsent(object.getContractId(), cid -> new CopyOnWriteArrayList<>()).add(object);
                return super.notifyAdd(object);
            }

            @Override
            public DataModelListener.NotificationResult notifyRemove(Orderbook object) {
                // The two-argument remove drops the entry only if it still maps to this orderbook,
                // so a newer orderbook that replaced it under the same key stays indexed.
                exchangeDeliveryAreaContractIndex.remove(new DeliveryAreaContractIndexKey(object), object);
                // The list is returned even when it becomes empty, so the contract id key stays in
                // the map with an empty list.
                contractIdIndex.computeIfPresent(object.getContractId(), (cid, orderbooks) -> {
                    orderbooks.remove(object);
                    return orderbooks;
                });
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                exchangeDeliveryAreaContractIndex.clear();
                contractIdIndex.clear();
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        });
    }

    @Override
    public Optional<Orderbook> findByPersistentOrderbookId(PersistentOrderbookId persistentOrderbookId) {
        // The not-null filters sit ahead of the filters that call getName on the contract and its
        // product. If several orderbooks match, the one returned depends on stream order.
        return new SmallFastDataModelQuery<>(orderbookDataModel)
                .addFilter(EntityFilters.propertyNotNull(Orderbook::getContract))
                .addFilter(EntityFilters.propertyEquals(orderbook -> orderbook.getContract().getName(), persistentOrderbookId.getContractName()))
                .addFilter(EntityFilters.propertyNotNull(orderbook -> orderbook.getContract().getProduct()))
                .addFilter(EntityFilters.propertyEquals(orderbook -> orderbook.getContract().getProduct().getName(),
                        persistentOrderbookId.getProductName()))
                .addFilter(EntityFilters.propertyEquals(Orderbook::getDeliveryAreaId, persistentOrderbookId.getDeliveryAreaId()))
                .getFirst();
    }

    @Override
    public List<Orderbook> findByContract(Contract contract) {
        // A null contract or an unknown contract id gives an empty list. Otherwise the result is a
        // read-only view of the live index list, so later adds and removes for that contract show
        // through it.
        return (contract == null)
                ? Collections.emptyList()
                : Collections.unmodifiableList(contractIdIndex.getOrDefault(contract.getId(), Collections.emptyList()));
    }

    @Override
    public DataQuery<Orderbook> findByProductIdAndDeliveryArea(String productId, String deliveryAreaId) {
        // The query is returned unevaluated so callers can add filters. A null productId matches
        // no orderbook, since equals with null is false.
        return new SmallFastDataModelQuery<>(orderbookDataModel)
                .addFilter(EntityFilters.propertyEquals(Orderbook::getDeliveryAreaId, deliveryAreaId))
                .addFilter(orderbook -> orderbook.getContract() != null && orderbook.getContract().getProduct() != null
                        && orderbook.getContract().getProduct().getId().equals(productId));
    }


    @Override
    public Optional<Orderbook> findByContractAndDeliveryArea(Contract contract, DeliveryArea deliveryArea) {
        if (contract == null || deliveryArea == null) return Optional.empty();
        return findByContractIdAndDeliveryAreaId(contract.getId(), deliveryArea.getId());
    }

    @Override
    public Optional<Orderbook> findByOrder(Order order) {
        return findByContractIdAndDeliveryAreaId(order.getContractId(), order.getDeliveryAreaId());
    }

    @Override
    public Optional<Orderbook> findByContractIdAndDeliveryAreaId(Long contractId, String deliveryAreaId) {
        // Key equality compares both fields with Objects.equals. A key built here from contract 7
        // and area id X therefore finds the entry that notifyAdd stored for an orderbook with
        // contract id 7 and area X.
        DeliveryAreaContractIndexKey indexKey = new DeliveryAreaContractIndexKey(contractId, deliveryAreaId);
        return Optional.ofNullable(exchangeDeliveryAreaContractIndex.get(indexKey));
    }

    @Override
    public List<Orderbook> findByUnderlyingContractAndDeliveryArea(Contract underlyingContract, DeliveryArea deliveryArea) {
        // Scans every orderbook; Stream.toList gives an unmodifiable list, which is empty when
        // nothing matches.
        return orderbookDataModel.getAllEntitiesAsStream()
                .filter(EntityFilters.propertyEquals(Orderbook::getDeliveryAreaId, deliveryArea.getId()))
                .filter(orderbook -> orderbook.getContract() != null && orderbook.getContract().getType().isBlock())
                .filter(orderbook -> isForUderlyingContract(orderbook, underlyingContract))
                .toList();
    }

    /**
     * The contains check on the underlying contracts relies on Contract equality. A contract that
     * is not a BlockContract gives false even when its type reports block.
     */
    private static boolean isForUderlyingContract(Orderbook orderbook, Contract underlyingContract) {
        Contract contract = orderbook.getContract();
        if (contract instanceof BlockContract) {
            return ((BlockContract)contract).getUnderlyingContracts().contains(underlyingContract);
        }
        return false;
    }

    /**
     * Value key for the pair index. The id constructor serves lookups and the orderbook
     * constructor serves index upkeep, and both must yield equal keys for the same ids. The
     * getClass check in equals keeps keys from matching other types.
     */
    private static final class DeliveryAreaContractIndexKey {
        private final Long contractId;
        private final String deliveryAreaId;

        private DeliveryAreaContractIndexKey(Long contractId, String deliveryAreaId) {
            this.contractId = contractId;
            this.deliveryAreaId = deliveryAreaId;
        }

        private DeliveryAreaContractIndexKey(Orderbook orderbook) {
            this.contractId = orderbook.getContractId();
            this.deliveryAreaId = orderbook.getDeliveryAreaId();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeliveryAreaContractIndexKey that = (DeliveryAreaContractIndexKey) o;
            return Objects.equals(contractId, that.contractId) &&
                    Objects.equals(deliveryAreaId, that.deliveryAreaId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(contractId, deliveryAreaId);
        }
    }
}
