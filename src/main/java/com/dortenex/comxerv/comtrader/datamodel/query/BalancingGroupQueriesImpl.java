/*
 * Singleton that builds queries over the in-memory balancing-group model. Each method returns a
 * new query carrying its filters, which the caller can narrow further or read. Queries are either
 * unordered or ordered by BalancingGroup's own compareTo.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.BalancingGroupQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Set;

@Singleton
class BalancingGroupQueriesImpl implements BalancingGroupQueries {

    private final SmallFastDataModel<String, BalancingGroup> dataModel;

    @Inject
    public BalancingGroupQueriesImpl(ApplicationContext applicationContext) {
        this.dataModel = applicationContext.getSmallDataModel(BalancingGroup.class);
    }

    @Override
    public DataQuery<BalancingGroup> findActiveOtcForProductId(Product product) {
        // Results follow BalancingGroup's natural order, so getFirst yields the lowest group by
        // compareTo. A group must allow OTC trading, have ACTIVE suspension type and list the
        // product's id; only the id is compared, not the product object.
        return new SortedSmallFastDataModelQuery<>(dataModel, BalancingGroup::compareTo)
                .addFilter(EntityFilters.propertyEquals(BalancingGroup::isOtcTrading, true))
                .addFilter(EntityFilters.propertyEquals(BalancingGroup::getSuspensionType, SuspensionType.ACTIVE))
                .addFilter(bg -> bg.getProductIds().contains(product.getId()));
    }

    @Override
    public DataQuery<BalancingGroup> findByName(String name) {
        return new SmallFastDataModelQuery<>(dataModel)
                .addFilter(EntityFilters.propertyEquals(BalancingGroup::getName, name));
    }

    @Override
    public DataQuery<BalancingGroup> findByIds(Set<String> balancingGroupIds) {
        // Matches by membership in the given set, so an empty set produces a query with no
        // matches.
        return new SmallFastDataModelQuery<>(dataModel)
                .addFilter(bg -> balancingGroupIds.contains(bg.getId()));
    }
}
