/*
 * Request that carries one MbrListType object with a getter and a setter, under the shared
 * StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyMbrsReqCommon<MbrListType extends MbrListTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    MbrListType getMbrList();

    void setMbrList(MbrListType value);
}
