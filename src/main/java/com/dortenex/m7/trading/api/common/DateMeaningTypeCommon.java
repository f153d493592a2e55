/*
 * Abstracts date meaning types behind value() and name(), so shared code skips concrete classes.
 */
package com.dortenex.m7.trading.api.common;

public interface DateMeaningTypeCommon {
    String value();
    String name();
}
