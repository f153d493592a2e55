/*
 * Contract for one entry in a request, generic over six constant-typed fields (side, execution
 * restriction, type, validity restriction, entry state and open-close indicator) and holding
 * account, contract, product, price, quantity, delivery and validity data.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface OrdrEntryTypeCommon<DirectionType extends DirectionTypeCommon, OrdrExeRestrictionType extends OrdrExeRestrictionTypeCommon, OrdrType extends OrdrTypeCommon, ValidityRestrictionType extends ValidityRestrictionTypeCommon, OrderEntryStateType extends OrderEntryStateTypeCommon, OpenCloseIndType extends OpenCloseIndTypeCommon> {
    String getClearingAcctType();

    void setClearingAcctType(String value);

    String getAcctId();

    void setAcctId(String value);

    /**
     * The contract id is a boxed Long and may be null, while the product string is a separate
     * field on the same entry.
     */
    Long getContractId();

    void setContractId(Long value);

    String getProd();

    void setProd(String value);

    DirectionType getSide();

    void setSide(DirectionType value);

    /**
     * Price and quantity are primitives and always hold a value; the stop price, Ppd and display
     * quantity are boxed and can be left null.
     */
    long getPx();

    void setPx(long value);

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

    String getDlvryAreaId();

    void setDlvryAreaId(String value);

    String getClOrdrId();

    void setClOrdrId(String value);

    /**
     * The pre-arranged flag is a boxed Boolean, so null is a third state a caller must handle
     * before unboxing.
     */
    Boolean isPreArranged();

    void setPreArranged(Boolean value);

    String getPreArrangedAcct();

    void setPreArrangedAcct(String value);

    OrdrType getType();

    void setType(OrdrType value);

    /**
     * The delivery start and end and the validity date are plain Dates with no declared relation
     * between them.
     */
    Date getDlvryStart();

    void setDlvryStart(Date value);

    Date getDlvryEnd();

    void setDlvryEnd(Date value);

    Date getValidityDate();

    void setValidityDate(Date value);

    ValidityRestrictionType getValidityRes();

    void setValidityRes(ValidityRestrictionType value);

    OrderEntryStateType getState();

    void setState(OrderEntryStateType value);

    OpenCloseIndType getOpenCloseInd();

    void setOpenCloseInd(OpenCloseIndType value);
}
