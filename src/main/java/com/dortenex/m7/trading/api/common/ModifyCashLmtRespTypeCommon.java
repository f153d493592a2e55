/*
 * The response entry adds an int return code to the shared cash limit attributes; being primitive,
 * it is never null.
 */
package com.dortenex.m7.trading.api.common;

public interface ModifyCashLmtRespTypeCommon<CashLmtActivationType extends CashLmtActivationTypeCommon> extends BaseCashLmtAttributeTypeCommon<CashLmtActivationType> {
    int getReturnCode();

    void setReturnCode(int value);
}
