/*
 * A header-bearing entry that pairs a buy side and a sell side with one shared contract, getPx,
 * quantity, type and text. The per-side details live in the PrearrangedOrdrEntryType objects.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface PrearrangedTradeEntryCommon<PrearrangedOrdrEntryType extends PrearrangedOrdrEntryTypeCommon, OrdrType extends OrdrTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    /**
     * getBuy and getSell are both declared with the PrearrangedOrdrEntryType parameter, so both
     * sides share one declared type.
     */
    PrearrangedOrdrEntryType getBuy();

    void setBuy(PrearrangedOrdrEntryType value);

    PrearrangedOrdrEntryType getSell();

    void setSell(PrearrangedOrdrEntryType value);

    long getContractId();

    void setContractId(long value);

    long getPx();

    void setPx(long value);

    int getQty();

    void setQty(int value);

    OrdrType getType();

    void setType(OrdrType value);

    String getTxt();

    void setTxt(String value);
}
