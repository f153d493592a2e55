/*
 * An update with the same shape as RefPxRprtCommon: it extends StandardHeader and has one
 * RefPxListTypeCommon payload with a get and a set.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface RefPxUpdCommon
    <
    RefPxListType extends RefPxListTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    RefPxListType getRefPxList();

    void setRefPxList(RefPxListType refPxList);

}
