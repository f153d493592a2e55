/*
 * Loads commodity trading limits as a single entity type. The result is an empty set unless three
 * things hold: a connection exists, the user is an admin, trader or broker, and the exchange's
 * system info supports trading limits.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.HashSet;
import java.util.Set;

/**
 * Task which loads the Commodity Trading Limits of type {@link TradingLimit} from the exchange in sync and pushes them
 * to the load context.
 */
public class LoadCommodityTradingLimitsTask extends LoadSingleEntityTypeTask<TradingLimit> {

    public LoadCommodityTradingLimitsTask(ComXervLoadContext loadContext) {
        super(loadContext, TradingLimit.class);
    }

    @Override
    protected Set<TradingLimit> load() {
        final Set<TradingLimit> result = new HashSet<>();
        final UserRoles userRoles = getLoadContext().getUserRoles();
        // Any one of the three roles is enough. Every other role gets an empty set.
        final boolean hasProperRole = userRoles.isAdmin() || userRoles.isTrader() || userRoles.isBroker();

        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // The support check repeats runCondition, so load also stays empty when it is called
        // directly on an exchange without trading limits.
        if (connection != null && hasProperRole && getLoadContext().getExchange().getSystemInfo().supportsTradingLimit()) {
            result.addAll(connection.getCommodityLimits());
        }

        return result;
    }

    /**
     * Looks only at exchange support. The role and connection checks happen in load.
     */
    @Override
    public boolean runCondition() {
        return getLoadContext().getExchange().getSystemInfo().supportsTradingLimit();
    }

}
