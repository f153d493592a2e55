/*
 * Request carrying a standard header, one activate flag and a list of delivery-area entries. Each
 * entry, typed by the nested DlvryArea interface, holds an area identifier and a long version.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ActvDlvryAreaPrivateReqCommon<ActvDlvryAreaPrivateReqDlvryArea extends ActvDlvryAreaPrivateReqCommon.DlvryArea,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<ActvDlvryAreaPrivateReqDlvryArea> getDlvryArea();

    boolean isActivate();

    void setActivate(boolean value);


    interface DlvryArea {
        String getDlvryAreaId();

        void setDlvryAreaId(String value);

        long getVersion();

        void setVersion(long value);
    }
}
