/*
 * Constant type for SubscriberReqCommon; an enum gets name() from Enum and adds value().
 */
package com.dortenex.m7.trading.api.common;

public interface SubscrbrTypeCommon {
    String name();

    String value();
}
