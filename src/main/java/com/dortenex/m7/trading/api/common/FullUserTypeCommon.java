/*
 * Declares read and write access to a mail address and a login identifier.
 */
package com.dortenex.m7.trading.api.common;

public interface FullUserTypeCommon {

    String getMailAddress();

    void setMailAddress(String value);

    String getLoginId();

    void setLoginId(String value);

}
