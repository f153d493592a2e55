/*
 * Answers trading-limit lookups from the in-memory TradingLimit data model, which the constructor
 * fetches once from the application context. Each call to findByMemberId builds a new sorted query
 * over that model, filtered to one member's limits, so nothing is cached between calls.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.TradingLimitQueries;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
class TradingLimitQueriesImpl implements TradingLimitQueries {

    private final SmallFastDataModel<String, TradingLimit> tradingLimitDataModel;

    @Inject
    public TradingLimitQueriesImpl(ApplicationContext applicationContext) {
        this.tradingLimitDataModel = applicationContext.getSmallDataModel(TradingLimit.class);
    }

    @Override
    public DataQuery<TradingLimit> findByMemberId(String memberId) {
        // The comparator delegates to the start dates' own compareTo, so limits come out earliest
        // start first.
        return new SortedSmallFastDataModelQuery<>(tradingLimitDataModel,
                (o1, o2) -> o1.getStartDate().compareTo(o2.getStartDate()))
                .addFilter(EntityFilters.propertyEquals(TradingLimit::getMemberId, memberId));
    }
}
