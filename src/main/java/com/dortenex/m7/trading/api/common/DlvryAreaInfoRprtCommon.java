/*
 * Models a report holding one DlvryAreaListTypeCommon. Unlike the create request, its list type is
 * bounded by a top-level interface rather than a nested one.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DlvryAreaInfoRprtCommon <DlvryAreaListType extends DlvryAreaListTypeCommon,
                                        StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    DlvryAreaListType getDlvryAreaList();

    void setDlvryAreaList(DlvryAreaListType value);

}
