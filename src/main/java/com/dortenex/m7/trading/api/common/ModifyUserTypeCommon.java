/*
 * Adds a primitive int user id and a long revision number to the shared user attributes, so
 * neither field can be null.
 */
package com.dortenex.m7.trading.api.common;

public interface ModifyUserTypeCommon<RefDataStateType extends RefDataStateTypeCommon> extends RefDataUserTypeCommon<RefDataStateType> {
    int getUsrId();

    void setUsrId(int value);

    long getRevisionNo();

    void setRevisionNo(long value);
}
