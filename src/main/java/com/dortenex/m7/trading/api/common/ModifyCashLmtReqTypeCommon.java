/*
 * Extends the shared cash limit attributes with a CashLmtModType value, so each entry of a cash
 * limit request carries one.
 */
package com.dortenex.m7.trading.api.common;

public interface ModifyCashLmtReqTypeCommon<CashLmtModType extends CashLmtModTypeCommon, CashLmtActivationType extends CashLmtActivationTypeCommon> extends BaseCashLmtAttributeTypeCommon<CashLmtActivationType> {
    CashLmtModType getCashLmtModType();

    void setCashLmtModType(CashLmtModType value);
}
