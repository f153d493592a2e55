/*
 * Builds the set of members the user can see. Admins, brokers and sales users get every member
 * returned by the connection; every other role gets only the member of its own user.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import java.util.HashSet;
import java.util.Set;

/**
 * Task which loads Members of type {@link Member} from the exchange in sync and pushes them to the load context.
 */
public class LoadMembersTask extends LoadSingleEntityTypeTask<Member> {

    public LoadMembersTask(ComXervLoadContext loadContext) {
        super(loadContext, Member.class);
    }

    @Override
    protected Set<Member> load() {
        final Set<Member> result = new HashSet<>();
        final UserRoles userRoles = getLoadContext().getUserRoles();

        // With one of these roles but no connection, admins and sales users end up with an empty
        // set.
        if (userRoles.isAdmin() || userRoles.isBroker() || userRoles.isSalesUser()) {
            final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

            if (connection != null) {
                result.addAll(connection.getAllMembers());
            }

            // Brokers also get their own member added, so it is present even without a connection.
            // The set keeps one copy if getAllMembers already returned it.
            if (userRoles.isBroker()) {
                result.add(getLoadContext().getOwnUser().getMember());
            }
        } else {
            // Other roles never query the connection.
            result.add(getLoadContext().getOwnUser().getMember());
        }

        return result;
    }

}
