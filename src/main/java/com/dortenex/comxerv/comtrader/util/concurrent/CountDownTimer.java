/*
 * Runs an action once, after a delay, on the given scheduled executor unless abort is called
 * first. The constructor schedules the run at once.
 */
package com.dortenex.comxerv.comtrader.util.concurrent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CountDownTimer {

    private final Runnable timeoutAction;
    private final ScheduledFuture<?> scheduledFuture;
    /**
     * Volatile so the pool thread sees an abort even when cancel(false) comes too late to stop a
     * run that has already started.
     */
    private volatile boolean aborted;

    public CountDownTimer(long timeoutMillis,
                          Runnable timeoutAction,
                          ScheduledExecutorService executorService) {
        this.timeoutAction = timeoutAction;
        this.scheduledFuture = executorService.schedule(
                this::timeoutReached, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private void timeoutReached() {
        if (!aborted) {
            timeoutAction.run();
        }
    }

    public void abort() {
        aborted = true;
        scheduledFuture.cancel(false);
    }
}
