/*
 * String-valued constant contract; name() matches Enum.name(), so an enum can implement it by
 * defining value().
 */
package com.dortenex.m7.trading.api.common;

public interface OrderbookBatchingTypeCommon {
    String name();

    String value();
}
