/*
 * Request that carries a single DlvryAreaListType object, with both a getter and a setter, under
 * the shared StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyDlvryAreaReqCommon<DlvryAreaListType extends DlvryAreaListTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    DlvryAreaListType getDlvryAreaList();

    void setDlvryAreaList(DlvryAreaListType value);
}
