/*
 * Loads the orders visible to the logged-in user, reading roles and connection from the shared
 * load context and returning the connection's own and pre-arranged orders in a new set.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.HashSet;
import java.util.Set;

public class LoadOrdersTask extends LoadSingleEntityTypeTask<Order> {

    public LoadOrdersTask(ComXervLoadContext loadContext) {
        super(loadContext, Order.class);
    }

    @Override
    protected Set<Order> load() {
        Set<Order> result = new HashSet<>();
        UserRoles userRoles = getLoadContext().getUserRoles();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // Only admin, trader, broker or sales roles see orders. Any other role gets an empty set,
        // which the base run still hands to the load context.
        boolean hasProperRole = userRoles.isAdmin() || userRoles.isTrader() || userRoles.isBroker() || userRoles.isSalesUser();
        if (connection != null && hasProperRole) {
            result.addAll(connection.getOwnAndPreArrangedOrders());
        }
        return result;
    }

}
