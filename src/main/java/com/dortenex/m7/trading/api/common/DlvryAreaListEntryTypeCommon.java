/*
 * Extends the shared DlvryArea fields with a long RevisionNo, which DlvryAreaCreationTypeCommon
 * does not declare.
 */
package com.dortenex.m7.trading.api.common;

public interface DlvryAreaListEntryTypeCommon<RefDataStateType extends RefDataStateTypeCommon>
        extends DlvryAreaBaseTypeCommon<RefDataStateType> {

    long getRevisionNo();

    void setRevisionNo(long value);
}
