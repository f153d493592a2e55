/*
 * Abstracts contract state types so shared code can read value() and name() without naming a
 * concrete class.
 */
package com.dortenex.m7.trading.api.common;

public interface ContractStateTypeCommon {
    String value();
    String name();
}
