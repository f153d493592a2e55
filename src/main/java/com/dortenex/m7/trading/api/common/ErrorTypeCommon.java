/*
 * Holds two strings, Err and ClOrdrId, each with a getter and setter.
 */
package com.dortenex.m7.trading.api.common;

public interface ErrorTypeCommon {
    String getErr();

    void setErr(String value);

    String getClOrdrId();

    void setClOrdrId(String value);
}
