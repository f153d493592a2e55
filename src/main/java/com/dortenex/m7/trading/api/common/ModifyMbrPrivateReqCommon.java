/*
 * Request that wraps a single MbrType object, read and replaced through getMember and setMember,
 * under the shared header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyMbrPrivateReqCommon<MbrType extends MbrTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    MbrType getMember();

    void setMember(MbrType value);
}
