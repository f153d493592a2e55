/*
 * Enum-style call/put value with the usual value() and name() pair.
 */
package com.dortenex.m7.trading.api.common;

public interface CallPutContractTypeCommon {
    String value();

    String name();
}
