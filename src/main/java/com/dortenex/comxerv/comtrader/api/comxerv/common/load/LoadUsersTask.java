/*
 * Loads the users the logged-in user may see, then removes the own user from the result. Admin and
 * sales roles get all users, and brokers get users of every member already in the load context.
 * On-behalf or trader roles get only their own member's users.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class LoadUsersTask extends LoadSingleEntityTypeTask<User> {

    public LoadUsersTask(ComXervLoadContext loadContext) {
        super(loadContext, User.class);
    }

    @Override
    protected Set<User> load() {
        Set<User> result = new HashSet<>();
        UserRoles userRoles = getLoadContext().getUserRoles();
        // The admin query is the broadest and wins even when broker or trader is also set.
        boolean hasAdminRole = userRoles.isAdmin() || userRoles.isSalesUser();
        boolean hasProperRole = hasAdminRole ||
                userRoles.isOnBehalf() || userRoles.isBroker() || userRoles.isTrader();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        if (hasProperRole && connection != null) {
            if (hasAdminRole) {
                result.addAll(connection.getAllUsers());
            } else {
                Set<String> memberIds;
                // Broker is checked before the own member, so a broker who is also a trader gets
                // the users of all members.
                if (userRoles.isBroker()) {
                    // Relies on members already loaded into the context. If there are none, an
                    // empty id set is passed to the connection.
                    memberIds = getAllMembers();
                } else {
                    memberIds = Collections.singleton(getLoadContext().getOwnUser().getMemberId());
                }
                result.addAll(connection.getUsersForMembers(memberIds));
            }
        }
        // Skipping the filter for an empty result avoids looking up the own user needlessly.
        if (!result.isEmpty()) {
            result = excludeOwnUser(result);
        }
        return result;
    }

    private Set<String> getAllMembers() {
        // Collects the id of every Member entity currently held by the load context.
        return getLoadContext().getAll(Member.class)
                .map(BroadcastEntity::getId)
                .collect(Collectors.toSet());
    }

    private Set<User> excludeOwnUser(Set<User> users) {
        // Drops null entries and any user equal to the own user. The own user is fetched from the
        // context again for each element.
        return users.stream()
                .filter(input -> input != null && !input.equals(getLoadContext().getOwnUser()))
                .collect(Collectors.toSet());
    }

}
