package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * A {@link DataQuery} implementation to query small fast data models
 * @param <I> Type of the identifier used for unique objects
 * @param <T> The {@link BroadcastEntity} type
 */
public class SmallFastDataModelQuery<I extends Comparable<I>, T extends BroadcastEntity<I>> extends DataStreamQuery<T> {
    /**
     * Constructor
     * @param dataModel The {@link SmallFastDataModel} to be queried
     */
    public SmallFastDataModelQuery(SmallFastDataModel<I, T> dataModel) {
        // The supplier is called on each query, so every query sees the model's current contents
        // instead of a snapshot taken at construction.
        super(dataModel::getAllEntitiesAsStream);
    }
}
