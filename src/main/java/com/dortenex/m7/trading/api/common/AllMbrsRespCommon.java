/*
 * All-members reply: one member list object, typed by the MbrListType parameter, beside the
 * standard header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface AllMbrsRespCommon<MbrListType extends MbrListTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    MbrListType getMbrList();

    void setMbrList(MbrListType value);
}
