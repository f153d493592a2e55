/*
 * Runs a set of conditional tasks in parallel on an executor and blocks the calling thread until
 * each started task has finished. Only tasks whose runCondition is true are submitted, and a latch
 * sized to their count tracks completion.
 */
package com.dortenex.comxerv.comtrader.util.concurrent;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fork and join mechanism implementation.
 * 
 * Constructor accepts several {@link Runnable} which will be
 * invoked asynchronically in the provided {@link Executor}.
 * The calling thread will be blocked until all {@link Runnable}
 * finished or interrupted.
 * 
 */
public class ForkJoin implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(ForkJoin.class);

    private final Executor executor;
    private final ConditionRunnable[] tasks;
    
    public ForkJoin(Executor executor, ConditionRunnable... tasks) {
        this.executor = executor;
        this.tasks = tasks;
    }

    @Override
    public void run() {
        // Null or empty input returns at once without waiting.
        if (tasks == null || tasks.length == 0) {
            return;
        }
        final Long count = Arrays.stream(tasks)
                .filter(ConditionRunnable::runCondition)
                .count();
        // Each wrapper counts down in a finally block, so a task that throws still releases the
        // latch and the caller never waits forever.
        final CountDownLatch latch = new CountDownLatch(count.intValue());
        for (final ConditionRunnable task : tasks) {
            if (task.runCondition()) {
                executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            latch.countDown();
                        }
                    }

                    @Override
                    public String toString() {
                        // Delegating lets executors or logs that print tasks show the original
                        // task, not the wrapper.
                        return task.toString();
                    }
                });
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            LOG.info("Thread interrupted");
            Thread.currentThread().interrupt();
        }
    }

}
