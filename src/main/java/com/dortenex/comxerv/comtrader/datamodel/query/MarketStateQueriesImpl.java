/*
 * Exposes the market state entities from their small in-memory data model as a query. Each call
 * returns a new query over the whole model, so callers can add filters without affecting each
 * other.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.MarketStateQueries;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
class MarketStateQueriesImpl implements MarketStateQueries {

    private final SmallFastDataModel<Integer, MarketState> dataModel;

    @Inject
    public MarketStateQueriesImpl(ApplicationContext applicationContext) {
        dataModel = applicationContext.getSmallDataModel(MarketState.class);
    }

    @Override
    public DataQuery<MarketState> findMarketState() {
        // The query is built over the entire model with no condition, so it returns every stored
        // market state.
        return new SmallFastDataModelQuery<>(dataModel);
    }

}
