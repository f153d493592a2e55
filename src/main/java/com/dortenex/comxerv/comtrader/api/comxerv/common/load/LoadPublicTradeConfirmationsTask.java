/*
 * Loads public trade confirmations for a fixed window around the current server time. Only data
 * vendor, trader, sales, admin or broker roles with a connection get any; others get an empty set.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.DateTime;

public class LoadPublicTradeConfirmationsTask extends LoadSingleEntityTypeTask<PublicTradeConfirmation> {

    public LoadPublicTradeConfirmationsTask(ComXervLoadContext loadContext) {
        super(loadContext, PublicTradeConfirmation.class);
    }

    @Override
    protected Set<PublicTradeConfirmation> load() {
        Set<PublicTradeConfirmation> result = new HashSet<>();
        UserRoles userRoles = getLoadContext().getUserRoles();
        boolean hasProperRole = userRoles.isDataVendor() || userRoles.isTrader() || userRoles.isSalesUser() || userRoles.isAdmin() || userRoles.isBroker();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        if (connection != null && hasProperRole) {
            // The window ends 10 minutes past server time and reaches 4 hours back from that end.
            // For example, a server time of 12:00 gives 08:10 to 12:10.
            DateTime endTime = getLoadContext().getServerTime().plusMinutes(10);
            DateTime startTime = endTime.minusHours(4);
            result.addAll(connection.getPublicTradeConfirmation(startTime, endTime));
        }
        return result;
    }

}
