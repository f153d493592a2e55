/*
 * A header-bearing response whose nested OrdrList returns its entries as a List of the member-less
 * OrdrSyncListEntryTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface OrdrSyncRespCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    interface OrdrList {
        List<OrdrSyncListEntryTypeCommon> getOrdr();
    }
}
