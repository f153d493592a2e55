/*
 * Enum-style contract: an implementing enum gets name() from java.lang.Enum and defines value()
 * itself.
 */
package com.dortenex.m7.trading.api.common;

public interface AstTypeCommon {
    String value();

    String name();
}
