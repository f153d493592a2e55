/*
 * Users request naming members by identifier, in a list that has a getter but no setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface AllUsersReqCommon <StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    List<String> getMbrId();
}
