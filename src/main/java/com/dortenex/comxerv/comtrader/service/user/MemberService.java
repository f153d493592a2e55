/*
 * Declares a check of whether a member can be used on behalf, a stream of a member's users, and a
 * lookup that maps a member id to string sets.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;

import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public interface MemberService {
    boolean isMemberForOnBehalf(Member member);
    Stream<User> getUsersForMember(Member member);
    Map<String, Set<String>> getProductsAndBGsForMember(String memberId);
}
