/*
 * Holds RiskSet entities keyed by Long id, with all storage, listener and broadcast behaviour
 * inherited from SmallFastDataModelBase.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.RiskSet;

public class RiskSetDataModel extends SmallFastDataModelBase<Long, RiskSet> {
    public RiskSetDataModel(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public Class<RiskSet> getEntityClass() {
        return RiskSet.class;
    }
}
