/*
 * A header-bearing report with the id, getPx, contract, quantity, side and area fields of one
 * Ordr, plus two timestamps. The side's type comes from the DirectionType parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;

public interface OrdrQuoteRprtCommon<DirectionType extends DirectionTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    long getOrdrId();

    void setOrdrId(long value);

    long getPx();

    void setPx(long value);

    long getContractId();

    void setContractId(long value);

    int getQty();

    void setQty(int value);

    DirectionType getSide();

    void setSide(DirectionType value);

    String getDlvryAreaId();

    void setDlvryAreaId(String value);

    Date getTimestmp();

    void setTimestmp(Date value);

    /**
     * A second Date alongside getTimestmp. Both are nullable references, unlike the primitive
     * numeric fields above.
     */
    Date getReqTime();

    void setReqTime(Date value);
}
