/*
 * Binds the generic TradeQueries lookups to FullTrade, adding nothing.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.entities.FullTrade;

public interface FullTradeQueries extends TradeQueries<FullTrade> {
}
