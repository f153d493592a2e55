/*
 * Exposes the currently active exchange as an observable value, so listeners can react when it
 * changes.
 */
package com.dortenex.comxerv.comtrader.core;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;

import javafx.beans.value.ObservableObjectValue;

public interface ActiveExchange {
  ObservableObjectValue<Exchange> getActiveExchange();
}
