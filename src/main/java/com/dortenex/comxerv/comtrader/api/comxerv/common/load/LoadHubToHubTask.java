/*
 * Loads HubToHub entries for users with the capacity info role. A SlicedTask on the given executor
 * fetches each of the context's HubToHub time slices, and the per-slice sets are merged into one
 * result. Without a connection or without that role, the result is empty.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.util.concurrent.SlicedTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.joda.time.Interval;

/**
 * Task which loads HubToHub of type {@link HubToHub} from the exchange in sync and pushes them to the load context.
 */
public class LoadHubToHubTask extends LoadSingleEntityTypeTask<HubToHub> {

    /**
     * The executor handed to SlicedTask, which runs the per-slice fetches.
     */
    private final Executor executor;

    public LoadHubToHubTask(ComXervLoadContext loadContext, Executor executor) {
        super(loadContext, HubToHub.class);
        this.executor = executor;
    }

    @Override
    protected Set<HubToHub> load() {
        final UserRoles userRoles = getLoadContext().getUserRoles();
        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // Both a connection and the capacity info role are required. Otherwise no slice is
        // fetched.
        if (connection != null && userRoles.isCapacityInfo()) {
            Set<HubToHub> result = new HashSet<>();

            List<Interval> intervals = getLoadContext().getTimeSlicesForHubToHub();
            new SlicedTask<Interval, Set<HubToHub>>("Load HubToHub", executor, intervals) {

                @Override
                protected Set<HubToHub> runSlowAsyncPart(Interval interval) {
                    // Only the start date of each slice is sent to the connection. The rest of the
                    // interval is not used.
                    return connection.getHubToHub(interval.getStart().toLocalDate());
                }

                @Override
                protected void runFastSyncPart(Set<HubToHub> hubToHubs) {
                    // Merges one slice's set into result. Entries equal to ones already added are
                    // dropped by the HashSet.
                    result.addAll(hubToHubs);
                }
            }.run();

            return result;
        } else {
            // Collections.emptySet is immutable, unlike the HashSet returned by the other branch.
            return Collections.emptySet();
        }
    }

}
