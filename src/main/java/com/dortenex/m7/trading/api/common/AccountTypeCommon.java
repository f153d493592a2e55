/*
 * Account shape that adds a primitive long revision number to the base account fields.
 */
package com.dortenex.m7.trading.api.common;

public interface AccountTypeCommon<RefDataStateType extends RefDataStateTypeCommon> extends AccountBaseTypeCommon<RefDataStateType>  {
    long getRevisionNo();

    void setRevisionNo(long value);
}
