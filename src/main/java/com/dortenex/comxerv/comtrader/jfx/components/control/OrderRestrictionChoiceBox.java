/*
 * Choice box of execution restrictions whose listed items and default are recomputed from the
 * order type, the contract and the active exchange. Any change to the auction contract, the order
 * type or the active exchange calls refresh. Refresh rebuilds the list, keeps the current
 * selection when it is still listed, and otherwise falls back to the computed default. Stop,
 * iceberg and OTC prearranged orders allow only NONE.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ProductExecutionRestriction;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

public class OrderRestrictionChoiceBox extends ContractDependentChoiceBox<ExecutionRestriction> {

  private static final Set<ExecutionRestriction> NONE_ITEM = EnumSet.of(ExecutionRestriction.NONE);
  private static final Set<ExecutionRestriction> AON_ITEMS = EnumSet.of(
      ExecutionRestriction.ALL_OR_NOTHING,
      ExecutionRestriction.FILL_OR_KILL,
      ExecutionRestriction.IMMEDIATE_OR_CANCEL
  );
  private static final Set<ExecutionRestriction> PARTIAL_EXE_ITEMS = EnumSet.of(
          ExecutionRestriction.NONE,
          ExecutionRestriction.FILL_OR_KILL,
          ExecutionRestriction.IMMEDIATE_OR_CANCEL
  );
  /**
   * Only these two restrictions are offered for UDB contracts, whatever the product's own
   * restriction is.
   */
  private static final Set<ExecutionRestriction> UDB_BLOCK_ITEMS = EnumSet.of(ExecutionRestriction.ALL_OR_NOTHING,
      ExecutionRestriction.IMMEDIATE_OR_CANCEL);

  private final ObjectProperty<OrderType> orderType = new SimpleObjectProperty<>(OrderType.REGULAR);

  private final ObservableValue<Exchange> exchange;
  /**
   * Kept in a field because the exchange only holds it weakly; this strong reference keeps that
   * listener alive as long as the choice box.
   */
  private final InvalidationListener invalidationListener;

  public OrderRestrictionChoiceBox() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  public OrderRestrictionChoiceBox(ApplicationContext appContext) {
    super();
    exchange = appContext.getService(ActiveExchange.class).getActiveExchange();

    // Starts with every restriction listed and NONE as fallback, until the first refresh narrows
    // the list.
    setItems(EnumSet.allOf(ExecutionRestriction.class), ExecutionRestriction.NONE);

    invalidationListener = observable -> refresh();
    auctionContractProperty().addListener(invalidationListener);
    orderType.addListener(invalidationListener);
    // The weak wrapper keeps the exchange value from holding this control in memory; the strong
    // reference lives in invalidationListener.
    exchange.addListener(new WeakInvalidationListener(invalidationListener));
  }

  @Override
  public void refresh() {
    // The result is copied into a new list, so the shared static sets are not handed to
    // setListedItems.
    setItems(new ArrayList<>(computeListedItems()), computeDefaultValue());
  }

  private ExecutionRestriction computeDefaultValue() {
    // Example: a REGULAR order on a block contract defaults to ALL_OR_NOTHING, while a STOP order
    // on the same contract defaults to NONE.
    if (!isExecutionRestrictionDeactivated() && getContractType() != null && getContractType().isBlock()) {
      return ExecutionRestriction.ALL_OR_NOTHING;
    } else {
      return ExecutionRestriction.NONE;
    }
  }

  private Set<ExecutionRestriction> computeListedItems() {
    if (isExecutionRestrictionDeactivated()) {
      return NONE_ITEM;
    }

    // The checks run in order, so a UDB contract wins over the product restriction. With no
    // contract, the result is NONE_ITEM.
    if (isUDBContract()) {
      return UDB_BLOCK_ITEMS;
    } else if (isAllOrNothingProduct()) {
      return AON_ITEMS;
    } else if (isPartialExecutionProduct()) {
      return PARTIAL_EXE_ITEMS;
    } else {
      return NONE_ITEM;
    }
  }

  private boolean isUDBContract() {
    return getContractType() != null && getContractType() == ContractType.UDB;
  }

  private boolean isPartialExecutionProduct() {
    return getContract() != null && getContract().getProduct().getExecutionRestriction() == ProductExecutionRestriction.PARTIAL_EXECUTION;
  }

  private boolean isAllOrNothingProduct() {
    return getContract() != null && getContract().getProduct().getExecutionRestriction() == ProductExecutionRestriction.ALL_OR_NOTHING;
  }

  private boolean isExecutionRestrictionDeactivated() {
    return orderType.get() == OrderType.OTC_PREARRANGED
            || orderType.get() == OrderType.ICEBERG
            || orderType.get() == OrderType.STOP;
  }

  /**
   * The old selection is captured first and restored when it is still listed. Example: switching
   * to STOP while FILL_OR_KILL is selected lists only NONE, so NONE becomes the value.
   */
  private void setItems(Collection<ExecutionRestriction> items, ExecutionRestriction defaultValue) {
    ExecutionRestriction oldValue = getValue();
    setListedItems(items);
    if (items.contains(oldValue)) {
      setValue(oldValue);
    } else {
      setValue(defaultValue);
    }
  }

  public OrderType getOrderType() {
    return orderType.get();
  }

  public ObjectProperty<OrderType> orderTypeProperty() {
    return orderType;
  }

  public void setOrderType(OrderType orderType) {
    this.orderType.set(orderType);
  }
}
