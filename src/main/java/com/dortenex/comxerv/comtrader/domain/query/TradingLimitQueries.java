/*
 * Declares the lookup of trading limits belonging to one member, returned as a DataQuery.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;

public interface TradingLimitQueries {
    DataQuery<TradingLimit> findByMemberId(String memberId);
}
