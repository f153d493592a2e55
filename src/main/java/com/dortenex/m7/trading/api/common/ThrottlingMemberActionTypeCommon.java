/*
 * Constant type for member throttling actions; an enum satisfies name() and adds value().
 */
package com.dortenex.m7.trading.api.common;

public interface ThrottlingMemberActionTypeCommon {
    String name();

    String value();
}
