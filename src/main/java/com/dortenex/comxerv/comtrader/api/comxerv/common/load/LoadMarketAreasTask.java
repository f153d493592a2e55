package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.MarketArea;

import java.util.HashSet;
import java.util.Set;

/**
 * Task which loads Market Areas of type {@link MarketArea} from the exchange in sync and pushes them to the
 * load context.
 */
public class LoadMarketAreasTask extends LoadSingleEntityTypeTask<MarketArea> {

    public LoadMarketAreasTask(ComXervLoadContext loadContext) {
        super(loadContext, MarketArea.class);
    }

    @Override
    protected Set<MarketArea> load() {
        final Set<MarketArea> result = new HashSet<>();

        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // Without a connection, an empty set is returned.
        if (connection != null) {
            result.addAll(connection.getMarketAreas());
        }

        return result;
    }

}
