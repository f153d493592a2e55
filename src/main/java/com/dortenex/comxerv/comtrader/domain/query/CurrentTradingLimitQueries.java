/*
 * Declares lookups of a member's current trading limits, optionally narrowed to one currency.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;

public interface CurrentTradingLimitQueries {

    DataQuery<CurrentTradingLimit> findByMemberId(String memberId);
    DataQuery<CurrentTradingLimit> findByMemberIdAndCurrency(String memberId, String currency);
}
