/*
 * Declares the full set of product attributes: naming, type, quantity limits and units, getPx
 * limits and steps, exchange and asset ids, and the timing fields for contract activation and
 * expiry. Three type parameters supply the concrete config, product type and DType classes. Only
 * getProdCfgs lacks a setter.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;
import java.util.List;

public interface ProdTypeCommon<ProdCfg extends ProdCfgCommon, PrdType extends PrdTypeCommon, DType extends DTypeCommon> {
    /**
     * With no setter, config entries are added by changing the returned List.
     */
    List<ProdCfg> getProdCfgs();

    String getContractNamePattern();
    void setContractNamePattern(String value);

    PrdType getProdType();
    void setProdType(PrdType value);

    String getProdName();
    void setProdName(String value);

    String getDsplName();
    void setDsplName(String value);

    long getRevisionNo();
    void setRevisionNo(long value);

    String getCurrency();
    void setCurrency(String value);

    /**
     * getMinQty and getMaxQty are separate ints, and nothing here requires the minimum to be less
     * than or equal to the maximum. The same holds for getMinPx and getMaxPx.
     */
    int getMinQty();
    void setMinQty(int value);

    int getMaxQty();
    void setMaxQty(int value);

    int getLotSize();
    void setLotSize(int value);

    int getDecShftQty();
    void setDecShftQty(int value);

    String getQtyUnit();
    void setQtyUnit(String value);

    /**
     * A boxed Double, so it may be null, unlike the primitive int quantity fields.
     */
    Double getDelUnits();
    void setDelUnits(Double value);

    long getMinPx();
    void setMinPx(long value);

    long getMaxPx();
    void setMaxPx(long value);

    int getTickSize();
    void setTickSize(int value);

    int getDecShftPx();
    void setDecShftPx(int value);

    String getExchangeId();
    void setExchangeId(String value);

    String getAssetName();
    void setAssetName(String value);

    String getAssetExchangeId();
    void setAssetExchangeId(String value);

    int getContractsGenerationNumber();
    void setContractsGenerationNumber(int value);

    /**
     * Returns a boxed Boolean through an is-prefixed getter, so null must be checked before
     * unboxing.
     */
    Boolean isContActBusinessDay();
    void setContActBusinessDay(Boolean value);

    /**
     * Forms a group with isContActBusinessDay and getContActTime. The same three-part group
     * repeats for ContExpiry below.
     */
    DType getContActDay();
    void setContActDay(DType value);

    Date getContActTime();
    void setContActTime(Date value);

    Boolean isContExpiryBusinessDay();
    void setContExpiryBusinessDay(Boolean value);

    DType getContExpiryDay();
    void setContExpiryDay(DType value);

    Date getContExpiryTime();
    void setContExpiryTime(Date value);
}
