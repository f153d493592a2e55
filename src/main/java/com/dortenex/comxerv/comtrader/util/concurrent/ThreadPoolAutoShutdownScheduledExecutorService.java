package com.dortenex.comxerv.comtrader.util.concurrent;

import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scheduled thread pool that shuts itself down when the application shuts down, so its non-daemon
 * threads do not keep the JVM alive.
 */
public class ThreadPoolAutoShutdownScheduledExecutorService extends ScheduledThreadPoolExecutor {
    private static final Logger LOG = LoggerFactory.getLogger(ThreadPoolAutoShutdownScheduledExecutorService.class);

    private final String threadNamePrefix;

    /**
     * @param eventBus         bus on which the pool waits for the {@link ApplicationShutdownEvent}
     * @param poolSize         number of threads kept in the pool
     * @param threadNamePrefix prefix of the thread names, which are numbered "prefix-0", "prefix-1", ...
     */
    public ThreadPoolAutoShutdownScheduledExecutorService(EventBus eventBus, int poolSize, String threadNamePrefix) {
        super(poolSize, new ThreadFactoryBuilder().setNameFormat(threadNamePrefix + "-%d").build());
        this.threadNamePrefix = threadNamePrefix;
        eventBus.register(this);
    }

    /**
     * Tasks already submitted still run; periodic tasks stop and new tasks are rejected.
     */
    @Subscribe
    public void handleApplicationShutdown(ApplicationShutdownEvent event) {
        LOG.info("Shutting down thread pool {}", threadNamePrefix);
        shutdown();
    }
}
