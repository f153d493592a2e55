package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * LoadTask that notifies through the internal event bus, that the particular {@link BroadcastEntity}s loading has
 * started.
 *
 * @param <I> Specific type of {@link Comparable}
 * @param <T> Specific type of {@link BroadcastEntity}
 */
public class FireEntityLoadingStartedTask<I extends Comparable<I>, T extends BroadcastEntity<I>> extends LoadTask {

    private final Class<T> entityClass;

    public FireEntityLoadingStartedTask(ComXervLoadContext loadContext, Class<T> entityClass) {
        super(loadContext);
        this.entityClass = entityClass;
    }

    @Override
    public void run() {
        // The start is recorded in the load context, which keys loading state by entity class.
        getLoadContext().loadingStarted(entityClass);
    }

}
