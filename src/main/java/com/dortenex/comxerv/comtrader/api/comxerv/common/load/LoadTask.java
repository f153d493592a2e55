/*
 * Base for the load tasks, holding the shared load context from which subclasses read connection,
 * roles and notification hooks.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.util.concurrent.ConditionRunnable;

public abstract class LoadTask implements ConditionRunnable {
    
    private final ComXervLoadContext loadContext;
    
    public LoadTask(ComXervLoadContext loadContext) {
        this.loadContext = loadContext;
    }

    public ComXervLoadContext getLoadContext() {
        return loadContext;
    }
}
