/*
 * Declares the single lookup of market state, returned as a DataQuery.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.MarketState;

public interface MarketStateQueries {
    DataQuery<MarketState> findMarketState();
}
