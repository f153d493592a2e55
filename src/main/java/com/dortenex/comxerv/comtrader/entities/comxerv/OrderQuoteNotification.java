/*
 * Immutable broadcast message describing one order quote. The constructor fixes the order id,
 * contract, delivery area, direction, price, quantity and timestamp, and getters read them back.
 * None of the fields is ever reassigned.
 */
package com.dortenex.comxerv.comtrader.entities.comxerv;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import org.joda.time.DateTime;

public class OrderQuoteNotification extends BroadcastEntity<Void> {
	private final Long orderId;
	private final Contract contract;
	private final DeliveryArea deliveryArea;
	private final Direction direction;
	private final LongDisplayValue price;
	private final LongDisplayValue quantity;
	private final DateTime timestmp;

	/**
	 * Stores every argument as given, with no null checks, so any field may be null if the caller
	 * passes null.
	 */
	public OrderQuoteNotification(Long orderId, Contract contract, DeliveryArea deliveryArea, Direction direction,
			LongDisplayValue price, LongDisplayValue quantity, DateTime timestmp) {
		super();
		this.orderId = orderId;
		this.contract = contract;
		this.deliveryArea = deliveryArea;
		this.direction = direction;
		this.price = price;
		this.quantity = quantity;
		this.timestmp = timestmp;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Contract getContract() {
		return contract;
	}

	public DeliveryArea getDeliveryArea() {
		return deliveryArea;
	}

	public Direction getDirection() {
		return direction;
	}

	public LongDisplayValue getPrice() {
		return price;
	}

	public LongDisplayValue getQuantity() {
		return quantity;
	}

	public DateTime getTimestmp() {
		return timestmp;
	}

	/**
	 * Returns this class itself rather than deriving it from the instance. The Void type argument
	 * to BroadcastEntity carries no further payload type.
	 */
	@Override
	public Class getEntityClass() {
		return OrderQuoteNotification.class;
	}
}
