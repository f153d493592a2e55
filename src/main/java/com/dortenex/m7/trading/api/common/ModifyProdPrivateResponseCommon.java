package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

/**
 * Response to PRIVATE 'ModifyProduct' message (MA_43_general)
 * It received by modify product initiator only.
 * @param <StandardHeaderType> common type of the same message header
 */
public interface ModifyProdPrivateResponseCommon
        <StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    /**
     * member ids with exceeded cash limit
     * @return List<String>
     */
    List<String> getMembersWithExceededCashLimit();

}
