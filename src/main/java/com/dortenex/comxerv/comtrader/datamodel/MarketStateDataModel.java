/*
 * Holds market states by integer id. When an id is already stored, the incoming state is merged
 * into the stored instance, and that instance is returned instead of calling the base add.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.MarketState;

public class MarketStateDataModel extends SmallFastDataModelBase<Integer, MarketState> {

    public MarketStateDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<MarketState> getEntityClass() {
        return MarketState.class;
    }

    @Override
    public MarketState add(MarketState entity) {
        final MarketState existingMarketState = findById(entity.getId());

        if (existingMarketState == null) {
            return super.add(entity);

        } else {
            existingMarketState.merge(entity);
            return existingMarketState;
        }
    }
}
