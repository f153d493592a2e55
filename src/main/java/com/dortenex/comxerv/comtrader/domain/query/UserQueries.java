/*
 * Declares user lookups: by member with roles, active brokers and traders overall, active traders
 * by balancing groups or by member, and a single user by member id and user code.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.User;

import java.util.Set;

public interface UserQueries {
    DataQuery<User> findUsersByMemberId(String memberId, String[] userRoles);

    DataQuery<User> findActiveBrokers();
    DataQuery<User> findActiveTraders();
    DataQuery<User> findActiveTradersByBalancingGroupIds(Set<String> balancingGroupIds);

    DataQuery<User> findActiveTradersByMemberId(String memberId);
    DataQuery<User> findByMemberIdAndCode(String memberId, String userCode);
}
