/*
 * Serves user lookups over the in-memory User data model. Most finders start from
 * findActiveUsersByExchange, a sorted query limited to ACTIVE users, and add filters for role,
 * member or balancing group. The lookup by member id and user code is memoized in a concurrent
 * map. A listener registered in the constructor keeps that map in step with the model: removing
 * one user drops its key, while removing everything or any update clears the whole map.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

@Singleton
class UserQueriesImpl implements UserQueries {

    private final SmallFastDataModel<Integer, User> dataModel;
    /**
     * Only hits are stored here: ConcurrentHashMap.computeIfAbsent records nothing when the
     * mapping function returns null, so a missing user is searched for again on every call.
     */
    private final Map<MemberCodeIndexKey, User> memberCodeIndex = new ConcurrentHashMap<>();

    @Inject
    public UserQueriesImpl(ApplicationContext applicationContext) {
        this.dataModel = applicationContext.getSmallDataModel(User.class);
        // Each overridden callback returns RETAIN_LISTENER so the listener stays registered after
        // handling the notification.
        this.dataModel.registerListener(new AbstractDataModelListener<User>() {
            @Override
            public DataModelListener.NotificationResult notifyRemove(User object) {
                clearMemberCodeIndexForUser(object);
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                clearMemberCodeIndex();
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyUpdate(User object) {
                // An update may change member id or user code, so the whole index is dropped
                clearMemberCodeIndex();
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        });
    }

    /**
     * The key is rebuilt from the user's current member id and user code, and it must equal the
     * key getByMemberIdAndCode stored for the removal to hit.
     */
    private void clearMemberCodeIndexForUser(User user) {
        memberCodeIndex.remove(new MemberCodeIndexKey(user.getMemberId(), user.getUserCode()));
    }

    private void clearMemberCodeIndex() {
        memberCodeIndex.clear();
    }

    @Override
    public DataQuery<User> findUsersByMemberId(String memberId, String[] userRoles) {
        return new SortedSmallFastDataModelQuery<>(this.dataModel, User::compareTo)
                .addFilter(EntityFilters.propertyEquals(User::getMemberId, memberId))
                .addFilter(user -> Stream.of(userRoles).anyMatch(user.getRoles()::hasRole));
    }

    @Override
    public DataQuery<User> findActiveBrokers() {
        return findActiveUsersByExchange()
                .addFilter(user -> user.getRoles().isBroker());
    }

    @Override
    public DataQuery<User> findActiveTraders() {
        return findActiveUsersByExchange()
                .addFilter(this::canTradeOnHisOwnAccount);
    }

    @Override
    public DataQuery<User> findActiveTradersByBalancingGroupIds(Set<String> balancingGroupIds) {
        // A user passes if assigned to any id in the set; an empty set matches no user.
        Predicate<User> userIsAssignedToBg = u -> balancingGroupIds.stream().anyMatch(u::containsBalancingGroupId);
        return findActiveUsersByExchange()
                .addFilter(userIsAssignedToBg)
                .addFilter(this::canTradeOnHisOwnAccount);

    }

    /**
     * Since && binds tighter than ||, traders qualify outright and brokers qualify only when also
     * flagged own-trading. For example, a broker without own trading is excluded.
     */
    private boolean canTradeOnHisOwnAccount(User u) {
        return u.getRoles().isTrader() || u.getRoles().isBroker() && u.getRoles().isOwnTrading();
    }

    @Override
    public DataQuery<User> findActiveTradersByMemberId(String memberId) {
        return findActiveUsersByMemberId(memberId)
                .addFilter(this::canTradeOnHisOwnAccount);
    }

    @Override
    public DataQuery<User> findByMemberIdAndCode(String memberId, String userCode) {
        // The lookup runs once, when the query is built, so the returned query replays that one
        // user even if the model changes later.
        User user = getByMemberIdAndCode(memberId, userCode);
        return new DataStreamQuery<>(() -> user != null ? Stream.of(user) : Stream.empty());
    }

    private User getByMemberIdAndCode(String memberId, String userCode) {
        // On a miss, scans every user for the first with an equal member id and user code. If two
        // users share the pair, the one met first in the model's stream order wins. equals is
        // called on the arguments, so a null memberId or userCode throws as soon as any user is
        // scanned.
        return memberCodeIndex.computeIfAbsent(new MemberCodeIndexKey(memberId, userCode),
                key -> dataModel.getAllEntitiesAsStream()
                        .filter(user -> memberId.equals(user.getMemberId()))
                        .filter(user -> userCode.equals(user.getUserCode()))
                        .findFirst()
                        .orElse(null));
    }

    private DataQuery<User> findActiveUsersByMemberId(String memberId) {
        return findActiveUsersByExchange()
                .addFilter(EntityFilters.propertyEquals(User::getMemberId, memberId));
    }

    /**
     * Common base for the active finders: sorted by User's natural order and restricted to
     * SuspensionType.ACTIVE. Callers append further filters.
     */
    private DataQuery<User> findActiveUsersByExchange() {
        return new SortedSmallFastDataModelQuery<>(this.dataModel, User::compareTo)
                .addFilter(EntityFilters.propertyEquals(User::getSuspensionType, SuspensionType.ACTIVE));
    }

    /**
     * Composite index key of member id and user code. Either field may be null, and equals treats
     * null as a value of its own, so a key with a null member id matches only another with a null
     * member id and the same code.
     */
    private static final class MemberCodeIndexKey {
        private final String memberId;
        private final String userCode;

        public MemberCodeIndexKey(String memberId, String userCode) {
            this.memberId = memberId;
            this.userCode = userCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MemberCodeIndexKey that = (MemberCodeIndexKey) o;

            if (memberId != null ? !memberId.equals(that.memberId) : that.memberId != null) return false;
            if (userCode != null ? !userCode.equals(that.userCode) : that.userCode != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // The result is 31 * hash(memberId) + hash(userCode), with null counting as 0. For
            // example, two null fields give 0.
            int result = memberId != null ? memberId.hashCode() : 0;
            result = 31 * result + (userCode != null ? userCode.hashCode() : 0);
            return result;
        }
    }
}
