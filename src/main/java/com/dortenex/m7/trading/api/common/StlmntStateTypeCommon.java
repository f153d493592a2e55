/*
 * Constant type for Stlmnt states; Enum.name() satisfies name(), which leaves value() to the
 * implementer.
 */
package com.dortenex.m7.trading.api.common;

public interface StlmntStateTypeCommon {
    String value();

    String name();
}
