/*
 * Declares the full configuration of a product as one generic accessor set: contract name formats,
 * activation and expiry points, a default trading schedule, cross-product spread legs, delivery
 * duration and reference start, activation days and time, the gap between contracts, a name-change
 * flag and a state. Ten type parameters let each implementation supply its own concrete classes.
 * The contract point type is bound to the reference point type, and the schedule type is bound to
 * the weekday type, so the schedule and the activation days share one weekday class. Three of the
 * parameters are passed on to ProdTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;
import java.util.List;

import org.joda.time.Period;

public interface FullProdTypeCommon
        <FullProdTypeContractNameFormat extends FullProdTypeCommon.ContractNameFormat,
                ContractPointType extends ContractPointTypeCommon<ReferencePointType>,
                ReferencePointType extends ReferencePointTypeCommon,
                TradingScheduleType extends TradingScheduleTypeCommon<Weekday, ?>,
                Weekday extends WeekdayCommon,
                FullProdTypeCrossProductSpreadDescription extends FullProdTypeCommon.CrossProductSpreadDescription,
                ProdStateType extends ProdStateTypeCommon,
                ProdCfg extends ProdCfgCommon,
                PrdType extends PrdTypeCommon,
                DType extends DTypeCommon> extends ProdTypeCommon<ProdCfg, PrdType, DType> {

    FullProdTypeContractNameFormat getContractNameFormat();

    void setContractNameFormat(FullProdTypeContractNameFormat value);

    ContractPointType getContractActivationPoint();

    void setContractActivationPoint(ContractPointType value);

    ContractPointType getContractExpiryPoint();

    void setContractExpiryPoint(ContractPointType value);

    TradingScheduleType getDefaultSchedule();

    void setDefaultSchedule(TradingScheduleType value);

    FullProdTypeCrossProductSpreadDescription getCrossProductSpreadDescription();

    void setCrossProductSpreadDescription(FullProdTypeCrossProductSpreadDescription value);

    /**
     * Joda-Time Period keeps field values such as hours or months, not a fixed count of
     * milliseconds.
     */
    Period getDlvryDuration();

    void setDlvryDuration(Period value);

    Date getRefStartOfDlvry();

    void setRefStartOfDlvry(Date value);

    /**
     * No setter is declared, so this getter is the only access the interface gives to the
     * activation days.
     */
    List<Weekday> getActivationDays();

    Period getGapBtwContracts();

    void setGapBtwContracts(Period value);

    Date getActivationTime();

    void setActivationTime(Date value);

    boolean isChangingName();

    void setChangingName(boolean value);

    ProdStateType getState();

    void setState(ProdStateType value);

    interface ContractNameFormat {
        String getLongNameFormat();

        void setLongNameFormat(String value);

        String getShortNameFormat();

        void setShortNameFormat(String value);
    }

    interface CrossProductSpreadDescription {
        String getLeg1ProductName();

        void setLeg1ProductName(String value);

        String getLeg2ProductName();

        void setLeg2ProductName(String value);

        /**
         * A boxed Integer, so the count can be null.
         */
        Integer getParticipatingContracts();

        void setParticipatingContracts(Integer value);
    }

}
