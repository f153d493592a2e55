/*
 * A header-bearing response exposing its Ordr books as a List of OrdrBookTypeCommon inside the
 * nested OrdrbookList.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface PblcOrdrBooksRespCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    interface OrdrbookList {
        List<OrdrBookTypeCommon> getOrdrBook();
    }
}
