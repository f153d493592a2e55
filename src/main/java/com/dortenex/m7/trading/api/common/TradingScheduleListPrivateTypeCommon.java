/*
 * Wraps a list of revisioned trading schedules, which is reached only through its getter.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface TradingScheduleListPrivateTypeCommon<RevisionedTradingSchedulePrivateType extends RevisionedTradingSchedulePrivateTypeCommon> {
    List<RevisionedTradingSchedulePrivateType> getTradingSchedules();
}
