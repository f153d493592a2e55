/*
 * Constant type for user throttling actions; Enum.name() fits name(), and the implementer supplies
 * value().
 */
package com.dortenex.m7.trading.api.common;

public interface ThrottlingUserActionTypeCommon {
    String name();

    String value();
}
