/*
 * One side of a prearranged entry: trader, account, clearing type, area, open/close indicator and
 * optional broker.
 */
package com.dortenex.m7.trading.api.common;

public interface PrearrangedOrdrEntryTypeCommon<OpenCloseIndType extends OpenCloseIndTypeCommon> {
    int getTraderUserId();

    void setTraderUserId(int traderUserId);

    String getAcctId();

    void setAcctId(String acctId);

    String getClearingAcctType();

    void setClearingAcctType(String clearingAcctType);

    String getDlvryAreaId();

    void setDlvryAreaId(String dlvryAreaId);

    OpenCloseIndType getOpenCloseInd();

    void setOpenCloseInd(OpenCloseIndType value);

    /**
     * A boxed Integer that may be null, while getTraderUserId is a primitive int that always has a
     * value.
     */
    Integer getBrokerUserId();

    void setBrokerUserId(Integer brokerUserId);
}
