/*
 * Extends MktAreaBaseTypeCommon with a primitive revision number for each list entry.
 */
package com.dortenex.m7.trading.api.common;

public interface MktAreaListEntryTypeCommon<RefDataStateType extends RefDataStateTypeCommon>
        extends MktAreaBaseTypeCommon<RefDataStateType> {

    long getRevisionNo();

    void setRevisionNo(long value);
}
