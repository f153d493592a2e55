/*
 * Loads implied orderbooks for the contracts already held in the load context, querying the
 * exchange connection only when one exists and the user has a qualifying role.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class LoadImplOrdersTask extends LoadSingleEntityTypeTask<Orderbook> {

    public LoadImplOrdersTask(ComXervLoadContext loadContext) {
        super(loadContext, Orderbook.class);
    }

    @Override
    protected Set<Orderbook> load() {
        Set<Orderbook> result = new HashSet<>();
        UserRoles userRoles = getLoadContext().getUserRoles();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // Any one of the four roles is enough.
        boolean hasProperRole = userRoles.isAdmin() || userRoles.isTrader()
                || userRoles.isBroker() || userRoles.isSalesUser();

        // Without a connection or a qualifying role, an empty set is returned rather than null.
        if (connection != null && hasProperRole) {
            // The contracts come from what the load context already holds.
            result.addAll(connection.getImpliedOrders(getLoadContext().getAll(Contract.class).collect(Collectors.toSet())));
        }

        return result;
    }
}
