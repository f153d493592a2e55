/*
 * Carries a market area list in a standard-header message; the implementation chooses both the
 * list type and the header type.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface MktAreaInfoRprtCommon<MktAreaListType extends MktAreaListTypeCommon,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    MktAreaListType getMktAreaList();

    void setMktAreaList(MktAreaListType value);
}
