/*
 * Singleton that builds queries over the in-memory delivery-area model, finding areas by name with
 * case ignored, so "north" and "NORTH" select the same area.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.DeliveryAreaQueries;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
class DeliveryAreaQueriesImpl implements DeliveryAreaQueries {

    private final SmallFastDataModel<String, DeliveryArea> dataModel;

    @Inject
    public DeliveryAreaQueriesImpl(ApplicationContext applicationContext) {
        this.dataModel = applicationContext.getSmallDataModel(DeliveryArea.class);
    }

    @Override
    public DataQuery<DeliveryArea> findByName(String name) {
        return new SmallFastDataModelQuery<>(dataModel)
                .addFilter(EntityFilters.equalsIgnoreCase(DeliveryArea::getName, name));
    }
}
