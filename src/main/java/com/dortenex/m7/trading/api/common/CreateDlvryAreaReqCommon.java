/*
 * Models a request that extends StandardHeader and holds one DlvryArea list. Its list type
 * parameter has no bound, so it need not implement the nested DlvryAreaList.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface CreateDlvryAreaReqCommon<CreateDlvryAreaReqDlvryAreaList, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    CreateDlvryAreaReqDlvryAreaList getDlvryAreaList();

    void setDlvryAreaList(CreateDlvryAreaReqDlvryAreaList dlvryAreaList);

    /**
     * Here the element type is bounded by DlvryAreaCreationTypeCommon.
     */
    interface DlvryAreaList<DlvryAreaCreationType extends DlvryAreaCreationTypeCommon> {
        List<DlvryAreaCreationType> getDlvryArea();
    }
}
