/*
 * Load task whose run submits its Runnable to an Executor and returns at once. Runtime exceptions
 * from execute itself, such as a rejection, are logged and swallowed; failures inside the task are
 * not caught here.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdditionalAsyncLoadTask extends LoadTask {

    private final static Logger LOG = LoggerFactory.getLogger(AdditionalAsyncLoadTask.class);

    private final Executor executor;
    private final Runnable task;

    public AdditionalAsyncLoadTask(ComXervLoadContext loadContext, Executor executor, Runnable task) {
        super(loadContext);
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.executor.execute(task);
        } catch (RuntimeException ex) {
            LOG.error("", ex);
        }
    }
}
