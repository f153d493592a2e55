/*
 * Request for all members that carries only the standard header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface AllMbrsReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

}
