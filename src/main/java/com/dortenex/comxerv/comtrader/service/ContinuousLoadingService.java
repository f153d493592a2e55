package com.dortenex.comxerv.comtrader.service;

import com.dortenex.m7.trading.api.v6.DateMeaningType;

import org.joda.time.Interval;

/**
 * Service that performs the continuous loading process.
 *
 */
public interface ContinuousLoadingService {
    /**
     * Perform the load for a specified trading day and one of its leaf partitions.
     * @param tradingDayInterval interval of the trading day
     * @param leafType leaf partition type
     */
    void doLoad(Interval tradingDayInterval, DateMeaningType leafType);
}
