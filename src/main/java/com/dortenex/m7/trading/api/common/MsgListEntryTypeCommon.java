/*
 * Single message entry: a long id, a MsgType, an int code, product and account strings, a
 * timestamp, a severity, text, sell and buy delivery area ids and two flags; the type parameters
 * fix the MsgType and severity types.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface MsgListEntryTypeCommon<MsgType extends MsgTypeCommon, MessageSeverityType extends MessageSeverityTypeCommon> {
    long getMsgId();

    void setMsgId(long value);

    MsgType getType();

    void setType(MsgType value);

    int getMessageCode();

    void setMessageCode(int value);

    String getProd();

    void setProd(String value);

    String getAcctId();

    void setAcctId(String value);

    Date getTimestmp();

    void setTimestmp(Date value);

    MessageSeverityType getSvrty();

    void setSvrty(MessageSeverityType value);

    String getTxt();

    void setTxt(String value);

    String getSellDlvryAreaId();

    void setSellDlvryAreaId(String value);

    String getBuyDlvryAreaId();

    void setBuyDlvryAreaId(String value);

    /**
     * The supervision flag is a primitive boolean and always holds a value.
     */
    boolean isMktSupervisionMsg();

    void setMktSupervisionMsg(boolean value);

    /**
     * Unlike the supervision flag, this uses a boxed Boolean, so null is a third state a caller
     * must handle before unboxing.
     */
    Boolean isNonPersistent();

    void setNonPersistent(Boolean value);
}
