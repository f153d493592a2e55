/*
 * A header-bearing report with the same nested OrdrbookList shape as PblcOrdrBooksRespCommon, so
 * the same code can read both.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface PblcOrdrBooksDeltaRprtCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    interface OrdrbookList {
        List<OrdrBookTypeCommon> getOrdrBook();
    }
}
