package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingStartedEvent;

/**
 * LoadTask that notifies through the internal event bus, that the additional loading of particular {@link
 * BroadcastEntity}s has started.
 *
 * @param <T> Specific type of {@link BroadcastEntity}
 */
public class FireEntityAdditionalLoadingStartedTask<T extends BroadcastEntity<?>> extends LoadTask {

    /**
     * The entity class is kept so subscribers can tell which entity type's additional loading has
     * started.
     */
    private final Class<T> entityClass;

    public FireEntityAdditionalLoadingStartedTask(ComXervLoadContext loadContext, Class<T> entityClass) {
        super(loadContext);
        this.entityClass = entityClass;
    }

    @Override
    public void run() {
        // Only the entity class travels with the event; no loaded data is attached to it.
        getLoadContext().getEventBus().post(new EntityAdditionalLoadingStartedEvent<>(entityClass));
    }

}
