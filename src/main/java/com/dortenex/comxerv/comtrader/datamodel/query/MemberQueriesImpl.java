/*
 * Answers member queries on a small in-memory model keyed by member id, returning only members
 * whose suspension type is ACTIVE. A search by prefix scans the sorted model. A search by a set of
 * ids looks each id up directly instead.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.MemberQueries;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

@Singleton
class MemberQueriesImpl implements MemberQueries {

    private final SmallFastDataModel<String, Member> dataModel;

    @Inject
    public MemberQueriesImpl(ApplicationContext applicationContext) {
        dataModel = applicationContext.getSmallDataModel(Member.class);
    }

    @Override
    public DataQuery<Member> findActiveMembersByIdBeginning(String idPrefix) {
        // Results follow Member's natural ordering. The suspension condition and the id prefix
        // condition are both added to the same query.
        return new SortedSmallFastDataModelQuery<>(dataModel, Member::compareTo)
                .addFilter(EntityFilters.propertyEquals(Member::getSuspensionType, SuspensionType.ACTIVE))
                .addFilter(EntityFilters.startsWith(BroadcastEntity::getId, idPrefix));
    }

    @Override
    public DataQuery<Member> findActiveMembersByIds(Set<String> memberIds) {
        // A Supplier lets the query re-run the lookups each time it is evaluated. Ids with no
        // stored member resolve to null and are dropped, and output order follows the set's
        // iteration order.
        Supplier<Stream<Member>> membersByIds = () -> memberIds.stream()
                .map(dataModel::findById)
                .filter(Objects::nonNull);
        return new DataStreamQuery<Member>(membersByIds)
                .addFilter(EntityFilters.propertyEquals(Member::getSuspensionType, SuspensionType.ACTIVE));
    }
}
