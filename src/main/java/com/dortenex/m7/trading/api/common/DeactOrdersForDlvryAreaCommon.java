/*
 * Defines a request that extends StandardHeader and carries a List of DlvryAreaId strings, offered
 * without a setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface DeactOrdersForDlvryAreaCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    List<String> getDlvryAreaId();
}
