/*
 * Template for tasks that load one entity type. Subclasses supply load(), and run wraps it with
 * start and error notifications and always delivers a set to the load context.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.util.concurrent.ConditionRunnable;

import java.util.Collections;
import java.util.Set;

public abstract class LoadSingleEntityTypeTask<T extends BroadcastEntity> extends LoadTask implements ConditionRunnable {

    private final Class<T> entityClass;
    /**
     * When false, loadingStarted is skipped and the same flag is passed to handleEntities.
     */
    private final boolean fireLoadingEvents;

    public LoadSingleEntityTypeTask(ComXervLoadContext loadContext, Class<T> entityClass) {
        this(loadContext, entityClass, true);
    }

    public LoadSingleEntityTypeTask(ComXervLoadContext loadContext, Class<T> entityClass, boolean fireLoadingEvents) {
        super(loadContext);
        this.entityClass = entityClass;
        this.fireLoadingEvents = fireLoadingEvents;
    }

    @Override
    public void run() {
        // Empty default so that handleEntities in the finally block gets a set, not null, when
        // load() throws.
        Set<T> entities = Collections.emptySet();
        try {
            if (fireLoadingEvents) {
                getLoadContext().loadingStarted(entityClass);
            }
            entities = load();
        } catch (RuntimeException e) {
            getLoadContext().loadingError(e, entityClass);
        } finally {
            // Runs after errors too, so a failed load is delivered as the empty set.
            getLoadContext().handleEntities(entityClass, entities, fireLoadingEvents);
        }
    }

    protected abstract Set<T> load();

}
