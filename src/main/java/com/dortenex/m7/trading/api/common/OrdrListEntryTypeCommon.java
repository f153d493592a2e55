/*
 * Declares a get/set pair for every field of an Ordr list entry, so callers read and write entries
 * without knowing the concrete class. The primitive fields (long, int, boolean) always hold a
 * value. The boxed fields (Long, Integer) and the object fields can hold null, so callers must
 * check them before unboxing or dereferencing.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

/**
 * The six type parameters let each implementation plug in its own enum-like types for side,
 * restriction, state, validity, type and open/close indicator, each bounded by its matching Common
 * interface.
 */
public interface OrdrListEntryTypeCommon<DirectionType extends DirectionTypeCommon, OrdrExeRestrictionType extends OrdrExeRestrictionTypeCommon, OrderStateType extends OrderStateTypeCommon, ValidityRestrictionType extends ValidityRestrictionTypeCommon, OrdrType extends OrdrTypeCommon, OpenCloseIndType extends OpenCloseIndTypeCommon> {

    long getOrdrId();
    void setOrdrId(long value);

    long getInitialOrdrId();
    void setInitialOrdrId(long value);

    /**
     * Boxed Long, unlike the primitive getOrdrId and getInitialOrdrId, so it may return null, and
     * unboxing a null into a long throws NullPointerException.
     */
    Long getParentOrdrId();
    void setParentOrdrId(Long value);

    String getClearingAcctType();
    void setClearingAcctType(String clearingAcctType);

    String getAcctId();
    void setAcctId(String acctId);

    long getContractId();
    void setContractId(long value);

    DirectionType getSide();
    void setSide(DirectionType value);

    long getPx();
    void setPx(long value);

    Long getStopPx();
    void setStopPx(Long value);

    Long getPpd();
    void setPpd(Long value);

    int getQty();
    void setQty(int value);

    /**
     * getHiddenQty and getDisplayQty are nullable Integers, while getQty and getInitialQty are
     * primitive ints.
     */
    Integer getHiddenQty();
    void setHiddenQty(Integer value);

    Integer getDisplayQty();
    void setDisplayQty(Integer value);

    int getInitialQty();
    void setInitialQty(int value);

    OrdrExeRestrictionType getOrdrExeRestriction();
    void setOrdrExeRestriction(OrdrExeRestrictionType value);

    String getTxt();
    void setTxt(String value);

    String getDlvryAreaId();
    void setDlvryAreaId(String value);

    String getClOrdrId();
    void setClOrdrId(String value);

    boolean isPreArranged();
    void setPreArranged(boolean value);

    String getPreArrangedAcct();
    void setPreArrangedAcct(String value);

    OrdrType getType();
    void setType(OrdrType value);

    OrderStateType getState();
    void setState(OrderStateType value);

    String getUsrCode();
    void setUsrCode(String value);

    long getRevisionNo();
    void setRevisionNo(long value);

    Date getTimestmp();
    void setTimestmp(Date value);

    Date getValidityDate();
    void setValidityDate(Date value);

    ValidityRestrictionType getValidityRes();
    void setValidityRes(ValidityRestrictionType value);

    String getAction();
    void setAction(String value);

    String getLastUpdateUsrInfo();
    void setLastUpdateUsrInfo(String value);

    OpenCloseIndType getOpenCloseInd();
    void setOpenCloseInd(OpenCloseIndType value);

    Integer getBrokerUsrId();
    void setBrokerUsrId(Integer value);
}
