/*
 * Gives member type constants a shared value() and name() pair for generic bounds.
 */
package com.dortenex.m7.trading.api.common;

public interface MemberTypeCommon {

    String value();
    String name();

}
