package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * Event signaling that complete historic data of a given entity type were received
 * after additional loading.
 */
public class EntityAdditionalLoadingFinishedEvent<T extends BroadcastEntity> extends EntityLoadingEvent<T> {

    /**
     * Constructor.
     */
    public EntityAdditionalLoadingFinishedEvent(Class<T> entityClass) {
        // Published once the historic records of this entity class have all arrived after
        // additional loading.
        super(entityClass);
    }

}
