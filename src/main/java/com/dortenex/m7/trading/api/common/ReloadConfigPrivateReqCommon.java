/*
 * A request that extends StandardHeader and carries a list of TmConfigItemTypeCommon entries, each
 * made of a category, a code, a parameter and a value string.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ReloadConfigPrivateReqCommon
    <
    TmConfigItemType extends TmConfigItemTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    /**
     * No setter exists; the list is reached only through this getter.
     */
    List<TmConfigItemType> getEntries();

}
