/*
 * Singleton that builds queries over the in-memory current-trading-limit model, by member id alone
 * or by member id plus currency. TradingLimitDataModel uses the member-and-currency query to link
 * a newly added trading limit to its current-limit entity.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.CurrentTradingLimitQueries;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
class CurrentTradingLimitQueriesImpl implements CurrentTradingLimitQueries {

    private final SmallFastDataModel<String, CurrentTradingLimit> currentTradingLimitDataModel;

    @Inject
    public CurrentTradingLimitQueriesImpl(ApplicationContext applicationContext) {
        this.currentTradingLimitDataModel = applicationContext.getSmallDataModel(CurrentTradingLimit.class);
    }

    @Override
    public DataQuery<CurrentTradingLimit> findByMemberId(String memberId) {
        return new SmallFastDataModelQuery<>(currentTradingLimitDataModel)
                .addFilter(EntityFilters.propertyEquals(CurrentTradingLimit::getMemberId, memberId));
    }

    @Override
    public DataQuery<CurrentTradingLimit> findByMemberIdAndCurrency(String memberId, String currency) {
        // Both conditions must hold. If several entities share a member and currency, callers that
        // use getFirst get only one of them.
        return new SmallFastDataModelQuery<>(currentTradingLimitDataModel)
                .addFilter(EntityFilters.propertyEquals(CurrentTradingLimit::getMemberId, memberId))
                .addFilter(EntityFilters.propertyEquals(CurrentTradingLimit::getCurrency, currency));
    }
}
