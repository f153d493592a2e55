/*
 * Keeps current trading limits in memory keyed by a string id; adding one whose id is already
 * present merges it into the stored instance and returns that instance instead of storing the
 * argument.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;

public class CurrentTradingLimitDataModel extends SmallFastDataModelBase<String,CurrentTradingLimit> {

    public CurrentTradingLimitDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public CurrentTradingLimit add(CurrentTradingLimit newEntity) {
        CurrentTradingLimit oldEntity = findById(newEntity.getId());
        if (oldEntity != null) {
            oldEntity.merge(newEntity);
            return oldEntity;
        } else {
            // New ids fall through to the base add.
            return super.add(newEntity);
        }
    }

    @Override
    public Class<CurrentTradingLimit> getEntityClass() {
        return CurrentTradingLimit.class;
    }
}
