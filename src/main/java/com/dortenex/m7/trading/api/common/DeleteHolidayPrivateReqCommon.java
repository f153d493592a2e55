/*
 * Adds no members, so this request is nothing more than the StandardHeader it extends.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DeleteHolidayPrivateReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType>{}
