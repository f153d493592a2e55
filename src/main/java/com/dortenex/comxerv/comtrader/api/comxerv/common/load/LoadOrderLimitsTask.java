/*
 * Loads order limits for every Product already held by the load context. The result is an empty
 * set unless a connection exists, the user is an admin, trader or broker, and the exchange
 * supports trading limits.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Task which loads Order Limits of type {@link OrderLimit} from the exchange in sync and pushes them to the load
 * context.
 */
public class LoadOrderLimitsTask extends LoadSingleEntityTypeTask<OrderLimit> {

    public LoadOrderLimitsTask(ComXervLoadContext loadContext) {
        super(loadContext, OrderLimit.class);
    }

    @Override
    protected Set<OrderLimit> load() {
        final Set<OrderLimit> result = new HashSet<>();
        final UserRoles userRoles = getLoadContext().getUserRoles();
        // Any one of these roles is enough. Other roles get an empty set.
        final boolean hasProperRole = userRoles.isAdmin() || userRoles.isTrader() || userRoles.isBroker();

        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        if (connection != null && hasProperRole && getLoadContext().getExchange().getSystemInfo().supportsTradingLimit()) {
            // Product ids are read from the context, so only products already loaded there are
            // covered. With none loaded, an empty id set is passed on.
            final Set<String> productIds = getLoadContext().getAll(Product.class)
                    .map(BroadcastEntity::getId)
                    .collect(Collectors.toSet());
            // One connection call covers all collected product ids at once.
            result.addAll(connection.getOrderLimits(productIds));
        }

        return result;
    }

    /**
     * Looks only at exchange support. The role and connection checks are done in load.
     */
    @Override
    public boolean runCondition() {
        return getLoadContext().getExchange().getSystemInfo().supportsTradingLimit();
    }

}
