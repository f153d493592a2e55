/*
 * Decides panel access from the class's DraggableComponent annotation: public panels pass at once,
 * and others pass if any listed role is held. Each role is checked against the current user's own
 * roles first. Only the market maker role may then be satisfied through active traders in the
 * balancing groups that the user covers as an on-behalf user or broker.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.DraggableComponent;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.google.common.collect.Sets;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

@Singleton
public class ComponentAccessServiceImpl implements ComponentAccessService {

    private final UserService userService;
    private final UserQueries userQueries;
    private final AssignmentService assignmentService;

    @Inject
    public ComponentAccessServiceImpl(ApplicationContext appContext) {
        this.userService = appContext.getService(UserService.class);
        this.userQueries = appContext.getService(UserQueries.class);
        this.assignmentService = appContext.getService(AssignmentService.class);
    }

    @Override
    public boolean isComponentAllowedForCurrentUser(Class<? extends AbstractPanel> clazz) {
        final DraggableComponent annotation = clazz.getAnnotation(DraggableComponent.class);

        if (annotation.hasPublicAccess()) {
            return true;
        }

        // An empty role list yields false, since anyMatch over no elements is false.
        final List<String> componentAllowedForRoles = Arrays.asList(annotation.forUserWithUserRole());

        return componentAllowedForRoles.stream().anyMatch(this::anyCurrentUserHasRole);
    }

    private boolean anyCurrentUserHasRole(String role) {
        if (userService.getOwnUserRoles().hasRole(role)) {
            return true;
        }

        // The market maker role may also be held by traders the current user acts on behalf of

        final boolean isMarketMaker = "ROLE_MARKET_MAKER".equals(role);
        // Other roles get no on-behalf fallback and fail here.
        if (isMarketMaker) {
            return anyCurrentUserHasRoleOnBehalf(role);
        }

        return false;
    }

    private boolean anyCurrentUserHasRoleOnBehalf(final String role) {
        final User user = userService.currentUserProperty().get();
        // A null current user, or one who is neither on-behalf nor broker, gets false.
        if (user != null && (user.getRoles().isOnBehalf() || user.getRoles().isBroker())) {
            // Combines the user's own balancing groups with those assigned to them as broker,
            // counting a group in both only once. Example: a user in {A} who brokers for {B}
            // queries active traders in {A, B}, and a single one of them holding the role is
            // enough.
            final Set<String> bgIds = Sets.union(user.getBalancingGroupIds(), assignmentService.getAssignedBgIdsForBroker(user));
            final DataQuery<User> users = userQueries.findActiveTradersByBalancingGroupIds(bgIds);

            return users.getAll().anyMatch(u -> u.getRoles().hasRole(role));
        }

        return false;
    }
}
