/*
 * Decides which members, and which of their users, the logged-in own user may act for on behalf,
 * based on the own user's roles, and groups a member's balancing groups by product. All
 * dependencies are fetched once from the ApplicationContext at construction. Member checks compare
 * against the members of active traders from UserQueries. User checks filter by suspension, by
 * self and by shared balancing groups, and a broker's groups come from AssignmentService.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

@Singleton
public class MemberServiceImpl implements MemberService {

    private final UserQueries userQueries;
    private final UserService userService;
    private final SmallFastDataModel<String, BalancingGroup> bgDataModel;
    private final AssignmentService assignmentService;

    /**
     * Role names passed to findUsersByMemberId, so getUsersForMember starts only from users in
     * these roles.
     */
    private static final String[] ON_BEHALF_ROLES = {
            "ROLE_USER",
            "ROLE_BROKER",
            "ROLE_BALANCE_USER"
    };

    @Inject
    public MemberServiceImpl(ApplicationContext appContext) {
        this.userService = appContext.getService(UserService.class);
        this.userQueries = appContext.getService(UserQueries.class);
        this.bgDataModel = appContext.getSmallDataModel(BalancingGroup.class);
        this.assignmentService = appContext.getService(AssignmentService.class);
    }

    @Override
    public boolean isMemberForOnBehalf(Member member) {
        // Any suspension type other than ACTIVE rejects the member before roles are read, and
        // member must be non-null.
        if (member.getSuspensionType() != SuspensionType.ACTIVE) {
            return false;
        }

        // Requires a loaded own user, because its roles and member id are dereferenced directly.
        User ownUser = userService.getOwnUser();
        UserRoles ownRoles = ownUser.getRoles();
        String ownMemberId = ownUser.getMemberId();

        // Own user is trader -> provide only own member id
        if (ownRoles.isTrader() && ownRoles.isOnBehalf()) {
            // This check runs before the admin check, so a trader with on-behalf rights gets only
            // its own member even if it is also an admin.
            return member.getId().equals(ownMemberId);
        }

        // Own user is admin -> provide member ids of members having at least one active user with role trader
        if (ownRoles.isAdmin()) {
            return getIdsOfMembersWithAnyActiveTraders().anyMatch(member.getId()::equals);
        }

        // Own user is broker -> provide member ids of other members (own member too if on-behalf) having at least one active user with role trader
        if (ownRoles.isBroker()) {
            // Example: a broker without on-behalf rights asking about its own member gets false,
            // while with on-behalf rights its own member passes if that member has an active
            // trader.
            return (ownRoles.isOnBehalf() || !member.getId().equals(ownMemberId)) && getIdsOfMembersWithAnyActiveTraders().anyMatch(member.getId()::equals);
        }

        return false;
    }

    /**
     * Builds a fresh query stream on each call, and a member id repeats once per active trader,
     * which anyMatch tolerates.
     */
    private Stream<String> getIdsOfMembersWithAnyActiveTraders() {
        return userQueries.findActiveTraders().getAll().map(User::getMemberId);
    }

    @Override
    public Stream<User> getUsersForMember(Member member) {
        if (member != null) {
            // A null member yields an empty stream, and the filter calls getOwnUser once per user.
            return userQueries.findUsersByMemberId(member.getId(), ON_BEHALF_ROLES).getAll().filter(this::isValidUserForOnBehalf);
        }
        return Stream.empty();
    }

    private boolean isValidUserForOnBehalf(User user) {
        if (!SuspensionType.ACTIVE.equals(user.getSuspensionType())) {
            return false;
        }
        
        User ownUser = userService.getOwnUser();
        // With no own user, for example after logout, every user is rejected instead of failing.
        if (ownUser == null) {
            return false;
        }
        
        // Admins accept any active user, themselves included, without a balancing-group check.
        if (ownUser.getRoles().isAdmin()) {
            return true;
        }
        
        // An user cannot see himself
        if (ownUser.getId().equals(user.getId())) {
            return false;
        }

        // User (trader/broker/balanceUser) accepted if any of his assigned BGs is the same as trader/balanceUser
        // or if trader/balanceUser assigned to some of broker's BG
        final Set<String> ownAssignedBGs;
        // Example: own groups {A,B} and user groups {B,C} share B, so the user is accepted, while
        // user groups {C} or an empty own set reject.
        if (ownUser.getRoles().isBroker()) {
            ownAssignedBGs = assignmentService.getAssignedBgIdsForBroker(ownUser);
        } else {
            ownAssignedBGs = ownUser.getBalancingGroupIds();
        }

        final Set<String> usersBgs = user.getBalancingGroupIds();
        return ownAssignedBGs.stream().anyMatch(usersBgs::contains);
    }

    @Override
    public Map<String, Set<String>> getProductsAndBGsForMember(String memberId) {
        // Example: BG1 with products {P1,P2} and BG2 with {P1} give P1→{BG1,BG2} and P2→{BG1}. A
        // member with no groups gives an empty map, and memberId must be non-null.
        Map<String, Set<String>> productAndBGs = new HashMap<>();
        bgDataModel.getAllEntitiesAsStream().filter(bg -> memberId.equals(bg.getMemberId())).forEach(
                balancingGroup -> {
                    for (String productId : balancingGroup.getProductIds()) {
                        // computeIfAbsent creates the set on a product's first occurrence, so
                        // later groups add to the same set.
                        Set<String> bgs = productAndBGs.computeIfAbsent(productId, k -> new HashSet<>());
                        bgs.add(balancingGroup.getId());
                    }
                }
        );
        return productAndBGs;
    }
}
