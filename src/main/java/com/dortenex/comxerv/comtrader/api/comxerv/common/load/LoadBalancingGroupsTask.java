package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;

/**
 * Task which loads Balancing Groups of type {@link BalancingGroup} from the exchange in sync and pushes them to the
 * load context.
 */
public class LoadBalancingGroupsTask extends LoadSingleEntityTypeTask<BalancingGroup> {

    public LoadBalancingGroupsTask(ComXervLoadContext loadContext) {
        super(loadContext, BalancingGroup.class);
    }

    @Override
    protected Set<BalancingGroup> load() {
        // With no connection this yields an empty set rather than null, so the base task always
        // receives a collection.
        return Optional.ofNullable(getLoadContext().getConnection())
                .map(AbstractComXervExchangeConnection::getBalancingGroups)
                .orElse(Collections.emptySet());
    }

}
