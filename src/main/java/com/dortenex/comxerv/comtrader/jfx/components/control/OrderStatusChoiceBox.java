/*
 * Choice box limited to the ACTIVE and HIBERNATE order statuses, each shown by its short name. The
 * converter only renders values: converting text back throws, so the box must never be asked to
 * parse input.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

import java.util.Arrays;

import javafx.util.StringConverter;

public class OrderStatusChoiceBox extends ArrowKeyBlockingChoiceBox<OrderStatus> {

  public OrderStatusChoiceBox() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  public OrderStatusChoiceBox(ApplicationContext appContext) {
    super(new StringConverter<OrderStatus>() {
      @Override
      public String toString(OrderStatus orderStatus) {
        // A null value renders as null text instead of failing on the short-name lookup.
        if (orderStatus != null) {
          return orderStatus.getShortName();
        } else {
          return null;
        }
      }

      @Override
      public OrderStatus fromString(String s) {
        throw new UnsupportedOperationException();
      }
    });

    setListedItems(Arrays.asList(OrderStatus.ACTIVE, OrderStatus.HIBERNATE));
  }
}
