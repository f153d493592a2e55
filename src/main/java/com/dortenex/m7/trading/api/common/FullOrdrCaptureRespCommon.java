/*
 * Models a response holding one OrdrList, whose getOrdr() returns OrdrListEntryTypeCommon entries.
 * Both the list type and its entry type are type parameters, so an implementing response fixes
 * both.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface FullOrdrCaptureRespCommon <FullOrdrCaptureRespOrdrList extends FullOrdrCaptureRespCommon.OrdrList,
                                            StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    FullOrdrCaptureRespOrdrList getOrdrList();

    void setOrdrList(FullOrdrCaptureRespOrdrList ordrList);

    /**
     * Declares only a getter, so the entries are reached through the returned List.
     */
    interface OrdrList <OrdrListEntryType extends OrdrListEntryTypeCommon> {
        List<OrdrListEntryType> getOrdr();
    }
}
