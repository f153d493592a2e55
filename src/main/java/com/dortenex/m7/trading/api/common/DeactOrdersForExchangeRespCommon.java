/*
 * Declares no members, so the response adds nothing to the StandardHeader it extends.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DeactOrdersForExchangeRespCommon<StandardHeaderType extends StandardHeaderTypeCommon>
    extends StandardHeader<StandardHeaderType>{
}
