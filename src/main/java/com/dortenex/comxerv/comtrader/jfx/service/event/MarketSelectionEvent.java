/*
 * Carries a request to select a contract in the markets view, built from either an order or an
 * orderbook. Both constructors fill the same three fields (source entity, its contract and a
 * direction), and subscribers can mark the event handled through the inherited processed flag.
 */
package com.dortenex.comxerv.comtrader.jfx.service.event;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

/**
 * Event raised to select a contract in markets component.
 *
 */
public class MarketSelectionEvent extends ProcessedEvent {
    /**
     * Holds whichever order or orderbook built the event, typed only as a broadcast entity.
     */
    private final BroadcastEntity<?> entity;
    private final Contract contract;
    private final Direction direction;

    /**
     * @param orderEntity The order.
     */
    public MarketSelectionEvent(Order orderEntity) {
        direction = orderEntity.getDirection();
        entity = orderEntity;
        contract = orderEntity.getContract();
    }

    /**
     * @param orderbookEntity The orderbook.
     */
    public MarketSelectionEvent(Orderbook orderbookEntity) {
        // An orderbook has no direction of its own, so this constructor always uses BUY.
        direction = Direction.BUY;
        entity = orderbookEntity;
        contract = orderbookEntity.getContract();
    }

    /**
     * @return The contract.
     */
    public Contract getContract() {
        return contract;
    }

    /**
     * @return The direction.
     */
    public Direction getDirection() {
        return direction;
    }

    public BroadcastEntity<?> getEntity() {
        return entity;
    }
}
