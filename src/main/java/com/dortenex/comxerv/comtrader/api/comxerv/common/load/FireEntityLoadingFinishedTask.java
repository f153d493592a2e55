package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

/**
 * LoadTask that notifies through the internal event bus, that the particular {@link BroadcastEntity}s loading has
 * finished.
 */
public class FireEntityLoadingFinishedTask extends LoadTask {

    private final Class entityClass;

    public FireEntityLoadingFinishedTask(ComXervLoadContext loadContext, Class entityClass) {
        super(loadContext);
        this.entityClass = entityClass;
    }

    @Override
    public void run() {
        // Unlike its sibling tasks, this one reports to the load context rather than posting to
        // the event bus itself.
        getLoadContext().loadingFinished(entityClass);
    }

}
