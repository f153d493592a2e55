/*
 * Declares the editable subset of an Ordr entry. For each field it shares with
 * OrdrListEntryTypeCommon, the accessor has the same name and type, so values can be copied across
 * pair by pair. It has no side, contract, account or state accessors, and its four type parameters
 * are bounded like the matching ones there.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface OrdrModificationTypeCommon<OrdrExeRestrictionType extends OrdrExeRestrictionTypeCommon, OpenCloseIndType extends OpenCloseIndTypeCommon, OrdrType extends OrdrTypeCommon, ValidityRestrictionType extends ValidityRestrictionTypeCommon> {
    long getOrdrId();

    void setOrdrId(long ordrId);

    String getClOrdrId();

    void setClOrdrId(String value);

    long getPx();

    void setPx(long value);

    /**
     * getStopPx, getPpd and getDisplayQty are boxed and may be null, unlike getPx and getQty,
     * which are primitives.
     */
    Long getStopPx();

    void setStopPx(Long value);

    Long getPpd();

    void setPpd(Long value);

    int getQty();

    void setQty(int value);

    Integer getDisplayQty();

    void setDisplayQty(Integer value);

    OrdrExeRestrictionType getOrdrExeRestriction();

    void setOrdrExeRestriction(OrdrExeRestrictionType value);

    String getTxt();

    void setTxt(String value);

    OrdrType getType();

    void setType(OrdrType value);

    Date getValidityDate();

    void setValidityDate(Date value);

    ValidityRestrictionType getValidityRes();

    void setValidityRes(ValidityRestrictionType value);

    long getRevisionNo();

    void setRevisionNo(long value);

    OpenCloseIndType getOpenCloseInd();

    void setOpenCloseInd(OpenCloseIndType value);
}
