/*
 * A header-bearing message that acts on one existing Ordr. It is identified by a primitive id and
 * revision number, and it carries a typed action plus string fields.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface PreArrangedOrdrProcessCommon<PreArrAccRejType extends PreArrAccRejTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    String getClearingAcctType();

    void setClearingAcctType(String value);

    String getDlvryAreaId();

    void setDlvryAreaId(String value);

    String getTxt();

    void setTxt(String value);

    String getClOrdrId();

    void setClOrdrId(String value);

    long getOrdrId();

    void setOrdrId(long value);

    /**
     * Typed through PreArrAccRejType, whereas OrdrListEntryTypeCommon's getAction returns a plain
     * String.
     */
    PreArrAccRejType getAction();

    void setAction(PreArrAccRejType value);

    long getRevisionNo();

    void setRevisionNo(long value);
}
