/*
 * Declares lookups for balancing groups: the active OTC groups for a product, and selection by
 * name or by a set of ids, each as a DataQuery.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Product;

import java.util.Set;

public interface BalancingGroupQueries {
    DataQuery<BalancingGroup> findActiveOtcForProductId(Product product);
    DataQuery<BalancingGroup> findByName(String name);
    DataQuery<BalancingGroup> findByIds(Set<String> ids);
}
