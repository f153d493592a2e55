/*
 * Abstracts contract types behind value() and name(), so shared code needs no concrete class.
 */
package com.dortenex.m7.trading.api.common;

public interface ContractTypeCommon {
    String value();
    String name();
}
