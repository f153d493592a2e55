/*
 * Measures how long the JavaFX thread takes to pick up posted work. Every five seconds, starting
 * at once, a dedicated scheduler thread records the wall-clock time and posts a task through
 * FxUtil.runInFxThread. When that task runs, it subtracts the recorded time, reports the gap to
 * the Monitor and logs it at a level chosen by the thresholds.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxDelaySensor {
    private static final Logger LOG = LoggerFactory.getLogger(FxDelaySensor.class);
    private static final long DEBUG_THRESHOLD = 200;
    private static final long INFO_THRESHOLD = 500;
    private static final long WARN_THRESHOLD = 1000;
    private static final long ERROR_THRESHOLD = 2000;

    private static final int SENSOR_INTERVAL_IN_MILLIS = 5000;

    private final ScheduledExecutorService sensorExecutor = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactoryBuilder().setNameFormat("ComTrader-FxDelaySensor").build()
    );
    private final Monitor monitor;

    public FxDelaySensor(Monitor monitor) {
        this.monitor = monitor;
    }

    public void start() {
        sensorExecutor.scheduleAtFixedRate(
                this::measureDelay, 0, SENSOR_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS
        );
    }

    public void stop() {
        // shutdownNow also interrupts a running measurement, and the executor cannot be restarted,
        // so calling start after stop is rejected.
        sensorExecutor.shutdownNow();
    }

    private void measureDelay() {
        long now = System.currentTimeMillis();
        // now is captured on the sensor thread and passed along, so the difference taken later
        // covers the wait before the FX thread ran the task.
        FxUtil.runInFxThread(() -> this.measureDelayInFx(now));
    }

    private void measureDelayInFx(long start) {
        long now = System.currentTimeMillis();
        long duration = now - start;
        this.monitor.fxDelay(duration);
        // Example: a 750ms gap fails the 200 and 500 checks and passes the 1000 one, so it is
        // logged at info.
        if (duration < DEBUG_THRESHOLD) {
            LOG.trace("FxDelay: {}ms", duration);
        } else if (duration < INFO_THRESHOLD) {
            LOG.debug("FxDelay: {}ms", duration);
        } else if (duration < WARN_THRESHOLD) {
            LOG.info("FxDelay: {}ms", duration);
        } else if (duration < ERROR_THRESHOLD) {
            LOG.warn("FxDelay: {}ms", duration);
        } else {
            LOG.error("FxDelay: {}ms", duration);
        }
    }
}
