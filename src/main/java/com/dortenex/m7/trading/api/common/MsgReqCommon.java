/*
 * Request contract that filters by account id, a start and end Date and a MsgType, under the
 * shared StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;

public interface MsgReqCommon<MsgType extends MsgTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    String getAcctId();

    void setAcctId(String value);

    Date getStartDate();

    void setStartDate(Date value);

    Date getEndDate();

    void setEndDate(Date value);

    MsgType getType();

    void setType(MsgType value);
}
