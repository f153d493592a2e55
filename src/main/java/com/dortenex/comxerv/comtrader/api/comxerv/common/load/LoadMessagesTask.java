package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.Message;

import java.util.LinkedHashSet;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Task which loads Message of type {@link Message} from the exchange in sync and pushes them to the load context.
 */
public class LoadMessagesTask extends LoadSingleEntityTypeTask<Message> {

    public final static int MESSAGE_HISTORY_IN_HOURS = 2;

    public LoadMessagesTask(ComXervLoadContext loadContext) {
        super(loadContext, Message.class);
    }

    @Override
    public Set<Message> load() {
        final Set<Message> result = new LinkedHashSet<>();
        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        if (connection != null) {
            // Messages are fetched once per balancing group of the user. Using a LinkedHashSet
            // keeps arrival order and drops duplicates.
            for (String balancingGroupId : getLoadContext().getBalancingGroupIdsFromUser()) {
                // Search 2 hours before - with 10 minutes offset
                final DateTime endTime = getLoadContext().getServerTime().plusMinutes(10);
                final DateTime startTime = endTime.minusHours(MESSAGE_HISTORY_IN_HOURS);
                result.addAll(connection.getMessages(balancingGroupId, startTime, endTime));
            }
        }

        return result;
    }

}
