/*
 * A report that extends StandardHeader; its one payload is a RefPxListTypeCommon, with a get and a
 * set for it.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface RefPxRprtCommon
    <
    RefPxListType extends RefPxListTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    RefPxListType getRefPxList();

    void setRefPxList(RefPxListType refPxList);

}
