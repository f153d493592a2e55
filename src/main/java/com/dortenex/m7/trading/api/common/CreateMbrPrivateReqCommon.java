/*
 * Models a request carrying one MbrCreationTypeCommon value, read through getMember() and replaced
 * through setMember(). The concrete member class is left to the type parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CreateMbrPrivateReqCommon<MbrCreationType extends MbrCreationTypeCommon,
                                            StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    MbrCreationType getMember();

    void setMember(MbrCreationType value);
}
