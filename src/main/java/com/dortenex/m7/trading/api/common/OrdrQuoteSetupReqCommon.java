/*
 * A header-bearing request that holds a user id, three on/off flags and two string contact fields
 * for mail and SMS.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface OrdrQuoteSetupReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    int getUsrId();
    void setUsrId(int value);

    /**
     * All three flags are primitive booleans, so each always reads as true or false and is never
     * null.
     */
    boolean isOrdrReqActive();
    void setOrdrReqActive(boolean value);

    boolean isSendMail();
    void setSendMail(boolean value);

    boolean isSendSMS();
    void setSendSMS(boolean value);

    String getMailAddress();
    void setMailAddress(String value);

    String getMobileNumber();
    void setMobileNumber(String value);
}
