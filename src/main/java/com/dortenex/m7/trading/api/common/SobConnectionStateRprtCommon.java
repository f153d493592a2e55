/*
 * The report has no members beyond those it inherits from StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface SobConnectionStateRprtCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{
}
