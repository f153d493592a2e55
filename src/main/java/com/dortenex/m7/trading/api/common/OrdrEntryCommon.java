/*
 * Entry request contract that carries a holder of entries and a ListExecInstType value under the
 * shared StandardHeader, with wildcard bounds so the nested generics need not be spelled out.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface OrdrEntryCommon<ListExecInstType extends ListExecInstTypeCommon, OrdrEntryOrdrList extends OrdrEntryCommon.OrdrList<?>, StandardHeaderType extends StandardHeaderTypeCommon<?>> extends StandardHeader<StandardHeaderType> {
    OrdrEntryOrdrList getOrdrList();

    void setOrdrList(OrdrEntryOrdrList value);

    ListExecInstType getListExecInst();

    void setListExecInst(ListExecInstType value);

    /**
     * The six wildcards leave every type parameter of OrdrEntryTypeCommon open, so any binding of
     * the entry type fits this holder.
     */
    interface OrdrList<OrdrEntryType extends OrdrEntryTypeCommon<?, ?, ?, ?, ?, ?>> {
        List<OrdrEntryType> getOrdr();
    }
}
