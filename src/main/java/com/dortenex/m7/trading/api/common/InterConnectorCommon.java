package com.dortenex.m7.trading.api.common;

/**
 * Links two delivery areas, given by their ids.
 */
public interface InterConnectorCommon {
    /**
     * id of a delivery area
     *
     */

    String getArea1();

    void setArea1(String value);

    /**
     * id of a delivery area
     *
     */

    String getArea2();

    void setArea2(String value);
}
