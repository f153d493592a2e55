/*
 * Per-application access record: an application identifier plus active, general-access and
 * without-limit boolean flags.
 */
package com.dortenex.m7.trading.api.common;

public interface ApplicationAccessTypeCommon {

    String getApplicationId();

    void setApplicationId(String value);

    boolean isActive();

    void setActive(boolean value);

    boolean isGeneralAccess();

    void setGeneralAccess(boolean value);

    boolean isWithoutLimit();

    void setWithoutLimit(boolean value);
}
