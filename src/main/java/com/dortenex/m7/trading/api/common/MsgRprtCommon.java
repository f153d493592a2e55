/*
 * Report contract that carries message entries in a nested list holder under the shared
 * StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface MsgRprtCommon<MsgRprtMsgList extends MsgRprtCommon.MsgList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    MsgRprtMsgList getMsgList();

    void setMsgList(MsgRprtMsgList value);

    /**
     * Entries are bound to MsgListEntryTypeCommon and are reached only through getMsg.
     */
    interface MsgList<MsgListEntryType extends MsgListEntryTypeCommon> {
        List<MsgListEntryType> getMsg();
    }
}
