/*
 * Holds a target identifier and in and out values as primitive ints, so neither value can be null.
 */
package com.dortenex.m7.trading.api.common;

public interface HubToHubAtcCommon {

    String getTo();

    void setTo(String value);

    int getIn();

    void setIn(int value);

    int getOut();

    void setOut(int value);
}
