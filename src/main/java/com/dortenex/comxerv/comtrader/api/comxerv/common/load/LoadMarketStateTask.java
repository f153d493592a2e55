package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.MarketState;

import java.util.HashSet;
import java.util.Set;

/**
 * Task which loads the MarketState of type {@link MarketState} from the exchange in sync and pushes it to the
 * load context.
 */
public class LoadMarketStateTask extends LoadSingleEntityTypeTask<MarketState> {

    public LoadMarketStateTask(ComXervLoadContext loadContext) {
        super(loadContext, MarketState.class);
    }

    @Override
    protected Set<MarketState> load() {
        Set<MarketState> result = new HashSet<>();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        if (connection != null) {
            final MarketState marketState = connection.getMarketState();

            // A null market state is dropped, so the set holds at most one element.
            if (marketState != null) {
                result.add(marketState);
            }
        }

        return result;
    }

}
