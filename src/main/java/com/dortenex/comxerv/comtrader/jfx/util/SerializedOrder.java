/*
 * Holds a detached snapshot of an Order. Enum and value fields are kept as they are, while the
 * balancing group, contract and delivery area are reduced to an id or a name. getOrder and
 * getOrders turn snapshots back into new Order objects with no id. They look those references up
 * again in the supplied data models and delivery area queries, so the result reflects what those
 * sources hold at that time.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.DeliveryAreaQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import java.util.ArrayList;
import java.util.List;

class SerializedOrder {
    private final Exchange exchange;
    /**
     * This is a key for the balancing group data model, and getOrder resolves it back to the
     * entity.
     */
    private final String balancingGroupId;
    private final Direction direction;
    private final String accountType;
    private final Long contractId;
    private final String deliveryAreaName;
    private final OrderType orderType;
    private final ExecutionRestriction executionRestriction;
    private final ValidityRestriction validityRestriction;
    private final OpenOrClose openOrClose;
    private final OrderStatus orderStatus;
    private final LongDisplayValue limitedPrice;
    private final LongDisplayValue remainingQuantity;

    /**
     * The contract id and delivery area name are read through the order, so both the contract and
     * the delivery area must be non-null, or construction fails with a NullPointerException.
     */
    SerializedOrder(Order order) {
        exchange = order.getExchange();
        balancingGroupId = order.getBalancingGroupId();
        direction = order.getDirection();
        // getAccount is stored under the name accountType, and getOrder writes it back with
        // setAccount.
        accountType = order.getAccount();
        contractId = order.getContract().getId();
        deliveryAreaName = order.getDeliveryArea().getName();
        orderType = order.getOrderType();
        executionRestriction = order.getExecutionRestriction();
        validityRestriction = order.getValidityRestriction();
        openOrClose = order.getOpenOrClose();
        orderStatus = order.getStatus();
        limitedPrice = order.getLimitPrice();
        remainingQuantity = order.getRemainingQuantity();
    }


    public Exchange getExchange() {
        return exchange;
    }

    public String getBalancingGroupId() {
        return balancingGroupId;
    }

    public Direction getDirection() {
        return direction;
    }

    public String getAccountType() {
        return accountType;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getDeliveryAreaName() {
        return deliveryAreaName;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public ExecutionRestriction getExecutionRestriction() {
        return executionRestriction;
    }

    public ValidityRestriction getValidityRestriction() {
        return validityRestriction;
    }

    public OpenOrClose getOpenOrClose() {
        return openOrClose;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public LongDisplayValue getLimitedPrice() {
        return limitedPrice;
    }

    public LongDisplayValue getRemainingQuantity() {
        return remainingQuantity;

    }

    /**
     * Builds a fresh Order on each call. The snapshot is not changed and can be turned into orders
     * repeatedly.
     */
    public static Order getOrder(SerializedOrder serializedOrder,
                                 DataModel<String, BalancingGroup> balancingGroupDataModel,
                                 DataModel<Long, Contract> contractDataModel,
                                 DeliveryAreaQueries deliveryAreaQueries) {
        Order order = new Order();
        // The rebuilt order never carries an id, whatever the snapshotted order had.
        order.setId(null);
        order.setBalancingGroup(balancingGroupDataModel.findById(serializedOrder.getBalancingGroupId()));
        order.setDirection(serializedOrder.getDirection());
        order.setAccount(serializedOrder.getAccountType());
        order.setContract(contractDataModel.findById(serializedOrder.getContractId()));
        // If several delivery areas share the name, the first one returned is used. If none match,
        // the delivery area is left null.
        order.setDeliveryArea(deliveryAreaQueries.findByName(serializedOrder.getDeliveryAreaName()).getFirst().orElse(null));
        order.setOrderType(serializedOrder.getOrderType());
        order.setExecutionRestriction(serializedOrder.getExecutionRestriction());
        order.setValidityRestriction(serializedOrder.getValidityRestriction());
        order.setOpenOrClose(serializedOrder.getOpenOrClose());
        order.setStatus(serializedOrder.getOrderStatus());
        order.setLimitPrice(serializedOrder.getLimitedPrice());
        order.setRemainingQuantity(serializedOrder.getRemainingQuantity());
        return order;
    }

    /**
     * Converts each snapshot with getOrder and keeps the input order. An empty list gives an empty
     * list, and a null list fails with a NullPointerException in the loop.
     */
    public static List<Order> getOrders(List<SerializedOrder> serializedOrders,
                                        DataModel<String, BalancingGroup> balancingGroupDataModel,
                                        DataModel<Long, Contract> contractDataModel,
                                        DeliveryAreaQueries deliveryAreaQueries) {
        List<Order> entries = new ArrayList<>();

        for (SerializedOrder serializedOrder : serializedOrders) {
            Order order = getOrder(serializedOrder, balancingGroupDataModel, contractDataModel, deliveryAreaQueries);
            entries.add(order);
        }
        return entries;
    }
}
