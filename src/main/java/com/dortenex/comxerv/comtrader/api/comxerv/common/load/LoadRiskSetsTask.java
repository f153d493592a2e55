/*
 * Loads all risk sets reported by the connection, with no role check, and the inherited run
 * delivers them to the load context.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.RiskSet;

import java.util.HashSet;
import java.util.Set;

public class LoadRiskSetsTask extends LoadSingleEntityTypeTask<RiskSet> {

    public LoadRiskSetsTask(ComXervLoadContext loadContext) {
        super(loadContext, RiskSet.class);
    }

    @Override
    protected Set<RiskSet> load() {
        Set<RiskSet> result = new HashSet<>();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // No connection means an empty set, never null.
        if (connection != null) {
            result.addAll(connection.getRiskSets());
        }
        return result;
    }
}
