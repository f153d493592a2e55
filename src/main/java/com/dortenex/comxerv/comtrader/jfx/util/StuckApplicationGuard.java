/*
 * Acts as a watchdog for a JavaFX thread that stops running posted tasks. Once started, a single
 * scheduler thread wakes every five seconds, posts a task that stamps lastTimeFxThreadRun from the
 * FX thread, and compares the current time with the latest stamp. A gap above the limit logs a
 * thread dump, may write a heap dump, and runs the callback. A gap above three quarters of the
 * limit only logs a warning.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.util.FileUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.ConcurrencyUtil;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StuckApplicationGuard {

    private static final Logger LOG = LoggerFactory.getLogger(StuckApplicationGuard.class);

    /**
     * When this system property reads true, start schedules nothing and stop skips the shutdown.
     */
    private static final String DISABLE_GUARD_PROPERTY_KEY = "disableStuckApplicationGuard";
    private static final String WITH_HEAP_DUMP_KEY = "withHeapDumpWhenStuck";

    private final Runnable applicationStuckCallback;
    private final ScheduledExecutorService scheduledExecutorService;
    /**
     * The value is written on the FX thread and read on the scheduler thread, hence atomic. It
     * starts at construction time, so the first check does not see a huge gap.
     */
    private final AtomicLong lastTimeFxThreadRun;

    private static final int CHECK_FX_THREAD_INTERVAL_IN_SECONDS = 5;

    private final ApplicationContext appContext;

    /**
     * The expected load might be determined by the operations performed on the application.
     */
    private volatile ExpectedLoad expectedLoad = ExpectedLoad.NORMAL;

    public StuckApplicationGuard(Runnable applicationStuckCallback, ApplicationContext appContext) {
        this.applicationStuckCallback = applicationStuckCallback;
        this.appContext = appContext;
        this.scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(new ThreadFactoryBuilder()
                .setNameFormat("Comtrader-StuckApplicationGuard").build());
        this.lastTimeFxThreadRun = new AtomicLong(System.currentTimeMillis());
    }

    public void start() {
        final boolean manualDisabled = Boolean.getBoolean(DISABLE_GUARD_PROPERTY_KEY);
        if (manualDisabled) {
            LOG.info("The StuckApplicationGuard was manually disabled.");
        } else {
            LOG.info("The StuckApplicationGuard is enabled.");
            // Checks start with the wider HIGH limit, and setExpectedLoad can change it at any
            // time, since the field is volatile.
            setExpectedLoad(ExpectedLoad.HIGH);
            scheduledExecutorService.scheduleAtFixedRate(() -> {
                            // The comparison below does not wait for this task, so it may read a
                            // stamp left by an earlier check.
                            FxUtil.runInFxThread(
                                    () -> lastTimeFxThreadRun.set(System.currentTimeMillis())
                            );

                            final long currentTime = System.currentTimeMillis();
                            final long lastRecordedFxThreadTimestamp = lastTimeFxThreadRun.get();

                            // The NORMAL allowance is added on top of the current one. HIGH gives
                            // 120000 + 60000 = 180000 ms and NORMAL gives 120000 ms, and the
                            // warning fires above 135000 or 90000 ms.
                            final int calculatedDelay = expectedLoad.getMaxAllowedFxThreadDelayInMillis() + ExpectedLoad.NORMAL.getMaxAllowedFxThreadDelayInMillis();

                            // While the gap stays over the limit, every later check calls the
                            // handler again, so the callback must tolerate repeated calls.
                            if (
                                    (currentTime - lastRecordedFxThreadTimestamp) > calculatedDelay
                                    ) {
                                // The application probably stopped responding
                                handleStuckApplication();
                            } else if (
                                    (currentTime - lastRecordedFxThreadTimestamp) > calculatedDelay * 0.75
                                    ) {
                                LOG.warn("The application has reached 3/4 unresponsive trashold ({}ms)!", calculatedDelay);
                            }
                        },
                    CHECK_FX_THREAD_INTERVAL_IN_SECONDS,
                    CHECK_FX_THREAD_INTERVAL_IN_SECONDS,
                    TimeUnit.SECONDS
            );
        }
    }

    public void stop() {
        // shutdown lets a running check finish but stops later ones.
        if (!Boolean.getBoolean(DISABLE_GUARD_PROPERTY_KEY)) {
            // no need to shutdown checker which was disabled before
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Logs an error message with the thread dump and runs the stuck callback.
     */
    private void handleStuckApplication() {
        // The costly thread dump is only built when error logging is on.
        if (LOG.isErrorEnabled()) {
            LOG.error("The application seems to have stopped responding.\n{}",
                    ConcurrencyUtil.dumpAllThreads(false));
        }
        // The system property is tested first, and the application configuration service is asked
        // only when that property is not true.
        if (Boolean.getBoolean(WITH_HEAP_DUMP_KEY)
                || appContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty(WITH_HEAP_DUMP_KEY)) {
            final File folder = FileUtil.findLogFolder();
            // No heap dump is written when no log folder is found, but the callback still runs.
            if (folder != null) {
                final String heapDumpFile = folder.getAbsolutePath() + File.separator
                        + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"))
                        + "_heapdump.hprof";
                Util.heapDump(heapDumpFile, true);
            }
        }
        applicationStuckCallback.run();
    }

    public void setExpectedLoad(ExpectedLoad expectedLoad) {
        this.expectedLoad = expectedLoad;
        LOG.info("Expected load is now set to {}/{} millis", expectedLoad.name(),
                expectedLoad.getMaxAllowedFxThreadDelayInMillis());
    }

    public enum ExpectedLoad {
        /**
         * These are allowances in milliseconds. start adds NORMAL to the chosen one to get the
         * real limit.
         */
        NORMAL(60000), HIGH(120000);

        private final int maxAllowedFxThreadDelayInMillis;

        ExpectedLoad(final int maxAllowedFxThreadDelayInMillis) {
            this.maxAllowedFxThreadDelayInMillis = maxAllowedFxThreadDelayInMillis;
        }

        public int getMaxAllowedFxThreadDelayInMillis() {
            return maxAllowedFxThreadDelayInMillis;
        }
    }
}
