/*
 * Loads H2H areas from the connection, gated only on the capacity-info role instead of the trading
 * roles used elsewhere.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.HashSet;
import java.util.Set;

public class LoadRemoteMarketAreasTask extends LoadSingleEntityTypeTask<H2HArea> {

    public LoadRemoteMarketAreasTask(ComXervLoadContext loadContext) {
        super(loadContext, H2HArea.class);
    }

    @Override
    protected Set<H2HArea> load() {
        Set<H2HArea> result = new HashSet<>();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        UserRoles userRoles = getLoadContext().getUserRoles();
        // Without that role or a connection, the empty set is returned and the base class still
        // delivers it with loading events.
        if (connection != null && userRoles.isCapacityInfo()) {
            result.addAll(connection.getH2HAreas());
        }
        return result;
    }
}
