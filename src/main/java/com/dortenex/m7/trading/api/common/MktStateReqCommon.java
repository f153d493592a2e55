/*
 * Declares no members beyond the standard header, so the message type itself is its whole content.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface MktStateReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
}
