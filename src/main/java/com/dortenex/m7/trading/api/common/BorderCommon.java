/*
 * Border between two areas, given as two area strings.
 */
package com.dortenex.m7.trading.api.common;

public interface BorderCommon {
    String getArea1();

    void setArea1(String value);

    String getArea2();

    void setArea2(String value);
}
