/*
 * Request that carries one MktAreaListType object with a getter and a setter, under the shared
 * StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyMktAreaReqCommon<MktAreaListType extends MktAreaListTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    MktAreaListType getMktAreaList();

    void setMktAreaList(MktAreaListType value);
}
