/*
 * Keeps balancing groups in memory keyed by a string id.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;

public class BalancingGroupDataModel extends SmallFastDataModelBase<String, BalancingGroup> {

    public BalancingGroupDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<BalancingGroup> getEntityClass() {
        return BalancingGroup.class;
    }

    @Override
    public BalancingGroup add(BalancingGroup balancingGroup) {
        // A known id is merged into the stored group, which is then returned, so callers keep
        // working with the instance held by the model; only unknown ids reach the base add.
        BalancingGroup oldBalancingGroup = findById(balancingGroup.getId());
        if (oldBalancingGroup != null) {
            oldBalancingGroup.merge(balancingGroup);
            return oldBalancingGroup;

        } else {
            return super.add(balancingGroup);
        }
    }
}
