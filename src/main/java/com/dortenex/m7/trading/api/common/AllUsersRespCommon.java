/*
 * Users reply with a standard header; its nested UsrList wraps a list of existing-user records.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface AllUsersRespCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    interface UsrList {

        List<ExistingUserTypeCommon> getUsr();
    }
}
