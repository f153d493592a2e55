/*
 * Models a request carrying one message, and its message type parameter is unbounded. The nested
 * Msg interface groups a MessageSeverityTypeCommon severity, a MktAreaId and a text string, each
 * with a getter and setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CreateMsgReqCommon<CreateMsgReqMsg, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    CreateMsgReqMsg getMsg();

    void setMsg(CreateMsgReqMsg msg);

    interface Msg <MessageSeverityType extends MessageSeverityTypeCommon> {
        MessageSeverityType getSvrty();

        void setSvrty(MessageSeverityType value);

        String getMktAreaId();

        void setMktAreaId(String value);

        String getTxt();

        void setTxt(String value);
    }
}
