/*
 * Declares no members, so a DisconnectFromSOB request is only its StandardHeader part.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DisconnectFromSOBReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType>{
}
