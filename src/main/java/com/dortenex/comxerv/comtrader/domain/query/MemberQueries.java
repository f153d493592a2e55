/*
 * Declares lookups of active members, either by a prefix of their id or by a set of ids.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.Member;

import java.util.Set;

public interface MemberQueries {

    DataQuery<Member> findActiveMembersByIdBeginning(String idBeginning);

    DataQuery<Member> findActiveMembersByIds(Set<String> ids);
}
