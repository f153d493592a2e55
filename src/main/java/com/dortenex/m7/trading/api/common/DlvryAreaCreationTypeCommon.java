/*
 * Adds no members to DlvryAreaBaseTypeCommon. CreateDlvryAreaReqCommon.DlvryAreaList bounds its
 * entries by it.
 */
package com.dortenex.m7.trading.api.common;

public interface DlvryAreaCreationTypeCommon<RefDataStateType extends RefDataStateTypeCommon>
        extends DlvryAreaBaseTypeCommon<RefDataStateType> {
}
