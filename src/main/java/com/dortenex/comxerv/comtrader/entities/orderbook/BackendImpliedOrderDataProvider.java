/*
 * Describes a backend implied order as a fixed direction, contract, delivery area and quantity,
 * plus a map from leg contracts to limit prices, and turns it into concrete leg orders on demand.
 * The constructor sets the quantity's scale to that of the minimum increment, which is the largest
 * lot size among the map's contract products. getMatchingOrders checks a requested quantity
 * against that increment and the maximum, then builds one opposite-side fill-or-kill order per map
 * entry.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.AccountType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.google.common.collect.ListMultimap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public class BackendImpliedOrderDataProvider implements ImpliedOrderDataProvider {
	
	private final Direction direction;
	private final Contract contract;
	private final DeliveryArea deliveryArea;
	private final LongDisplayValue quantity;
	/**
	 * Keys are the leg contracts and values their limit prices; the key set also decides the
	 * minimum quantity increment, so this must be assigned before the quantity is computed.
	 */
	private final Map<Contract, LongDisplayValue> contractPriceMap;
	
	public BackendImpliedOrderDataProvider(Direction direction, Contract contract, LongDisplayValue newQuantity, DeliveryArea deliveryArea, Map<Contract, LongDisplayValue> contractPriceMap) {
		this.direction = direction;
		this.contract = contract;
		this.deliveryArea = deliveryArea;
		this.contractPriceMap = contractPriceMap;
		// Scales the given quantity to the minimum increment's shift; RoundingMode.UNNECESSARY
		// makes this throw ArithmeticException if rounding would be needed, and an empty price map
		// leaves the increment null so construction fails here.
		this.quantity = new LongDisplayValue(newQuantity.getDisplayValue().multiply(BigDecimal.valueOf(Math.pow(1, contract.getProduct().getQuantityDecimalShift()))).divide(BigDecimal.valueOf(Math.pow(1, getMinQuantityIncrement().getShift())), getMinQuantityIncrement().getShift(), RoundingMode.UNNECESSARY));
	}

	@Override
	public Direction getRightSideDirection() {
		return direction;
	}

	@Override
	public Contract getContract() {
		return contract;
	}

	@Override
	public Object addImpliedOrderChangedListener(Supplier<BatchUpdateListener.NotificationResult> listener) {
		return null;
	}

	@Override
	public LongDisplayValue getMaxQuantity() {
		return quantity;
	}
	
	@Override
	public LongDisplayValue getMinQuantityIncrement() {
		// Takes the coarsest lot size among the leg products, so an accepted quantity is a whole
		// number of lots on every leg; it is recomputed on each call.
		return contractPriceMap.keySet().stream()
				.map(Contract::getProduct)
				.map(Product::getQuantityLotSize)
				.max(LongDisplayValue::compareTo)
				.orElse(null);
	}

	@Override
	public List<Order> getMatchingOrders(LongDisplayValue quantity) {
		// Rejects quantities above the maximum, not a multiple of the increment, or at a different
		// shift; for example, an increment of value 5 at shift 1 accepts value 15 but rejects 12,
		// since 12 % 5 = 2.
		if (quantity.compareTo(getMaxQuantity()) > 0 || quantity.getValue() % getMinQuantityIncrement().getValue() != 0 || quantity.getShift() != getMinQuantityIncrement().getShift()) {
			throw new IllegalArgumentException("Too large quantity.");
		}
		return contractPriceMap.entrySet().stream()
				.map(contractPriceValueEntry -> {
					Order order = new Order();
					order.setId(null);
					Contract currentContract = contractPriceValueEntry.getKey();
					order.setOrderType(currentContract.getProduct().isLiftOrderProduct() ? OrderType.LIFT : OrderType.REGULAR);
					order.setStatus(OrderStatus.ACTIVE);
					order.setContract(currentContract);
					order.setDeliveryArea(deliveryArea);
					// Each leg order takes the side opposite to this implied order's direction and
					// is given a null id.
					order.setDirection(direction.reverse());
					// Converts the requested quantity into the leg product's scale, again exact at
					// the increment's shift.
					LongDisplayValue qty = new LongDisplayValue(quantity.getDisplayValue().multiply(BigDecimal.valueOf(Math.pow(1, contract.getProduct().getQuantityDecimalShift())))
							.divide(BigDecimal.valueOf(Math.pow(1, currentContract.getProduct().getQuantityDecimalShift())), this.getMinQuantityIncrement().getShift(), RoundingMode.UNNECESSARY));
					order.setRemainingQuantity(qty);
					order.setLimitPrice(contractPriceValueEntry.getValue());
					order.setExecutionRestriction(ExecutionRestriction.FILL_OR_KILL);
					order.setAccount(AccountType.PROPRIETARY.getCode());
					order.setValidityRestriction(ValidityRestriction.NONE);
					order.setTimeStamp(DateTime.now());
					order.setLastUpdateTimeStamp(DateTime.now());
					// Only contracts that support the indicator get OPEN; for the others the field
					// is left unset.
					if (currentContract.supportsOpenCloseIndicator()) {
						order.setOpenOrClose(OpenOrClose.OPEN);
					}
					return order;
				})
				.collect(Collectors.toList());
	}

	@Override
	public LongDisplayValue getMaxTradableQuantity(ListMultimap<Order, String> chCodesSelectedForMatchingOrders) {
		// Ignores the selected codes and returns the full quantity fixed at construction.
		return quantity;
	}
}
