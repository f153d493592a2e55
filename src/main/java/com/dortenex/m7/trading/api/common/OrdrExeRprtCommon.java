/*
 * Report contract that exposes a boxed Long list id, which may be null, under the shared
 * StandardHeader.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface OrdrExeRprtCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    Long getListId();

    void setListId(Long value);

    /**
     * Nested holder whose getOrdr returns OrdrListEntryTypeCommon elements without type arguments.
     */
    interface OrdrList {
        List<OrdrListEntryTypeCommon> getOrdr();
    }
}
