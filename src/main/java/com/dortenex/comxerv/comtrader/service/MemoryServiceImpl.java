/*
 * Reads the memory status text every three seconds on the worker scheduler and hands the same
 * string to each registered consumer. Consumers sit in a copy-on-write list, so registering or
 * unregistering during a broadcast neither blocks nor disturbs the pass in progress. Broadcasting
 * starts at construction with no initial delay.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.info.MemoryInfo;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@Singleton
public class MemoryServiceImpl implements MemoryService {

    private static final long UPDATE_INTERVAL_IN_SECONDS = 3L;

    /**
     * Duplicates are allowed: a consumer added twice is called twice per tick, and one remove
     * drops one copy.
     */
    private final List<Consumer<String>> memoryUpdateConsumers = new CopyOnWriteArrayList<>();

    private final MemoryInfo memoryInfo = new MemoryInfo();

    @Inject
    public MemoryServiceImpl(@WorkerExecutor ScheduledExecutorService scheduledExecutorService) {
        // Fixed-rate schedule starting at once; if any run throws, for example from a consumer,
        // the scheduled executor stops further runs of this task.
        scheduledExecutorService.scheduleAtFixedRate(this::notifyConsumers, 0L, UPDATE_INTERVAL_IN_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void registerForUpdates(Consumer<String> consumer) {
        memoryUpdateConsumers.add(consumer);
    }

    @Override
    public void unregisterForUpdates(Consumer<String> consumer) {
        memoryUpdateConsumers.remove(consumer);
    }

    private void notifyConsumers() {
        String memoryStatus = memoryInfo.getMemoryStatus();
        // The status is read once per tick, so every consumer in that pass sees the same text.
        memoryUpdateConsumers.forEach(consumer -> consumer.accept(memoryStatus));
    }
}
