/*
 * Choice box of order types whose list depends on several inputs: whether a new or an existing
 * order is edited, the user's balancing permission, basket mode, and what the contract supports.
 * init stores these flags, and refresh reuses them with the current selection. computeItems starts
 * from the base list and removes the types the context rules out.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.google.common.collect.Lists;

import java.util.List;

public class OrderTypeChoiceBoxCx extends ContractDependentChoiceBox<OrderType> {

  private boolean isNewOrder;
  private boolean isBalancingUser;
  private boolean isBasketMode;

  private static final OrderType[] ALL_SELECTABLE_ITEMS = {
          OrderType.REGULAR, OrderType.ICEBERG, OrderType.BALANCE, OrderType.OTC_PREARRANGED, OrderType.CONFIDENTIAL, OrderType.STOP
  };

  public OrderTypeChoiceBoxCx() {
    init(true, true, false, null);
  }

  @Override
  public void refresh() {
    init(isNewOrder, isBalancingUser, isBasketMode, getValue());
  }

  public void init(boolean isNewOrder, boolean isBalancingUser, boolean isBasketMode, OrderType value) {
    this.isNewOrder = isNewOrder;
    this.isBalancingUser = isBalancingUser;
    this.isBasketMode = isBasketMode;

    if (value == null) {
      value = OrderType.REGULAR;
    }

    // Existing BALANCE or OTC prearranged orders lock the box. Example: modifying a BALANCE order
    // lists only BALANCE, and the control is disabled.
    setDisable(!isNewOrder && (value == OrderType.BALANCE || value == OrderType.OTC_PREARRANGED));

    List<OrderType> listedItems = computeItems(value);

    setListedItems(listedItems);
    // If the value was removed, for example ICEBERG on a block contract, the selection is left as
    // setListedItems leaves it.
    if (listedItems.contains(value)) {
      setValue(value);
    }
  }

  private List<OrderType> computeItems(OrderType value) {
    List<OrderType> orderTypes;
    if (isNewOrder) {
      orderTypes = Lists.newArrayList(ALL_SELECTABLE_ITEMS);
    } else {
      // Modify order
      if (value == OrderType.REGULAR || value == OrderType.ICEBERG || value == OrderType.STOP) {
        // can switch between REGULAR, ICEBERG or STOP
        orderTypes = Lists.newArrayList(OrderType.REGULAR, OrderType.ICEBERG, OrderType.STOP);
      } else {
        // any other order type cannot be changed
        orderTypes = Lists.newArrayList(value);
      }
    }
    // CONFIDENTIAL is always removed, so it never shows even though it is in the base array.
    orderTypes.remove(OrderType.CONFIDENTIAL);
    if (!isBalancingUser) {
      orderTypes.remove(OrderType.BALANCE);
    }
    if (isBasketMode || !isOtcTradingSupported()) {
      orderTypes.remove(OrderType.OTC_PREARRANGED);
    }
    if (!isIcebergOrdersSupported() || getContractType().isBlock()) {
      orderTypes.remove(OrderType.ICEBERG);
    }
    if (!isStopOrderProduct()) {
      orderTypes.remove(OrderType.STOP);
    }
    return orderTypes;
  }
}
