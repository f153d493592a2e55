/*
 * Adds an int UsrId and a long RevisionNo to BasicUserTypeCommon. Both are primitives that can
 * never be null.
 */
package com.dortenex.m7.trading.api.common;

public interface ExistingUserTypeCommon<RefDataStateType extends RefDataStateTypeCommon>
        extends BasicUserTypeCommon<RefDataStateType> {

    int getUsrId();

    void setUsrId(int value);

    long getRevisionNo();

    void setRevisionNo(long value);
}
