/*
 * Lets a constant type with name() and value() strings fill a generic bound.
 */
package com.dortenex.m7.trading.api.common;

public interface LoginIfaceTypeCommon {
    String name();
    String value();
}
