/*
 * Request holding a list of TmConfigItemType entries under the shared header; no setter is
 * declared, so the list is reached only through getEntries.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyConfigPrivateReqCommon<TmConfigItemType extends TmConfigItemTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<TmConfigItemType> getEntries();
}
