/*
 * Holds market areas keyed by a string id, adding only the entity class that the base model asks
 * for.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.MarketArea;

public class MarketAreaDataModel extends SmallFastDataModelBase<String, MarketArea> {

    public MarketAreaDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<MarketArea> getEntityClass() {
        return MarketArea.class;
    }

}
