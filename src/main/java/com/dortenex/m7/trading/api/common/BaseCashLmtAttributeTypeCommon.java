/*
 * Cash limit attributes for a member, generic over an activation type. They cover the limit and
 * revision identifiers, an external identifier and version, the limit amount, start and end dates
 * and the activation. Every numeric getter returns a boxed Long, so each may be null, except
 * getDecShft, which returns a primitive int.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface BaseCashLmtAttributeTypeCommon<CashLmtActivationType extends CashLmtActivationTypeCommon> {
    String getMbrId();

    void setMbrId(String value);

    Long getLmtId();

    void setLmtId(Long value);

    Long getRevisionNo();

    void setRevisionNo(Long value);

    Long getExternalLmtId();

    void setExternalLmtId(Long value);

    Long getExternalVersion();

    void setExternalVersion(Long value);

    Long getCashLmt();

    void setCashLmt(Long value);

    int getDecShft();

    void setDecShft(Integer value);

    Date getStartDate();

    void setStartDate(Date value);

    Date getEndDate();

    void setEndDate(Date value);

    CashLmtActivationType getActivation();

    void setActivation(CashLmtActivationType value);
}
