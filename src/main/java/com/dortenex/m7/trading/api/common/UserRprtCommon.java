/*
 * Marks a message that adds nothing to the generic standard header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface UserRprtCommon<
        StandardHeaderType extends StandardHeaderTypeCommon
        >
    extends StandardHeader<StandardHeaderType> {

}
