/*
 * Keeps H2H areas in memory keyed by a string id, with all behaviour from the base class.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.H2HArea;

public class H2HAreaDataModel extends SmallFastDataModelBase<String, H2HArea>{

    public H2HAreaDataModel(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    public Class<H2HArea> getEntityClass() {
        return H2HArea.class;
    }
}
