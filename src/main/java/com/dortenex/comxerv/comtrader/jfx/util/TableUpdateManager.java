/*
 * Coalesces re-sort requests for TableViews so that a burst of requests causes at most one pending
 * sort per table. Each table gets a TableUpdater, kept in a WeakHashMap that is touched only on
 * the FX thread. A request sets a pending flag, the worker executor hands the sort back to the FX
 * thread, and after the sort the flag clears after a pause ten times the sort's duration. Requests
 * made while the flag is set are dropped, not queued.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.TableView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class TableUpdateManager {
    private static final Logger LOG = LoggerFactory.getLogger(TableUpdateManager.class);

    /**
     * Tables are weak keys, and each TableUpdater holds its table only through a WeakReference, so
     * an entry does not keep a discarded table alive.
     */
    private final WeakHashMap<TableView, TableUpdater> updaters;
    private final ScheduledExecutorService executor;

    @Inject
    public TableUpdateManager(ApplicationContext applicationContext) {
        this.executor = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        this.updaters = new WeakHashMap<>();
    }

    public void submitSortRequest(TableView table) {
        // The map lookup and the request run on the FX thread, since WeakHashMap is not
        // synchronized.
        FxUtil.runInFxThread(() -> {
            final TableUpdater r = getTaskRecord(table);
            if (r != null) {
                r.requestSort();
            }
        });
    }

    private TableUpdater getTaskRecord(TableView table) {
        // Once the worker executor is shut down, no updater is created and requests are ignored.
        if (!executor.isShutdown()) {
            return updaters.computeIfAbsent(table, newTable -> new TableUpdater(executor, newTable));
        } else {
            return null;
        }
    }

    private static final class TableUpdater {
        private final ScheduledExecutorService executor;
        private final WeakReference<TableView> table;
        private volatile boolean updateRequested = false;

        private TableUpdater(ScheduledExecutorService executor, TableView table) {
            this.executor = executor;
            this.table = new WeakReference<>(table);
        }

        public void requestSort() {
            final TableView table = this.table.get();
            // A second request made while one is pending or in its idle pause returns without
            // scheduling anything.
            if (!updateRequested && table != null) {
                if (LOG.isTraceEnabled()) {
                    LOG.trace("Update requested: {} {}", getName(table), System.currentTimeMillis());
                }
                updateRequested = true;
                scheduleUpdate();
            }
        }

        private void scheduleUpdate() {
            if (!executor.isShutdown()) {
                // The worker thread only forwards the work, because sorting changes the table and
                // must run on the FX thread.
                executor.execute(() -> FxUtil.runInFxThread(this::update));
            }
        }

        private void update() {
            final long startTime = System.currentTimeMillis();
            TableView table = this.table.get();
            try {
                if (table != null) {
                    if (LOG.isTraceEnabled()) {
                        LOG.trace("Update started: {} {}", getName(table), System.currentTimeMillis());
                    }
                    forceReSort(table);
                }
            } finally {
                // The idle slot is scheduled even if sorting throws. Otherwise the flag would stay
                // set and the table would never sort again.
                final long endTime = System.currentTimeMillis();
                final long duration = endTime - startTime;
                if (LOG.isTraceEnabled()) {
                    LOG.trace("Refresh duration: {} {}", getName(table), duration);
                }
                scheduleIdleTimeSlot(duration);
            }
        }

        private void scheduleIdleTimeSlot(long lastUpdateDuration) {
            // Example: a 30ms sort pauses 300ms, a 0ms sort gives 0 and is raised to 100ms, and a
            // 700ms sort gives 7000 and is capped at 5000ms.
            long pause = lastUpdateDuration * 10;
            if (pause <= 0) {
                pause = 100L;
            }
            if (pause >= 5000) {
                pause = 5000L;
            }
            // Clears the flag on a worker thread while it is read on the FX thread, so the field
            // is volatile.
            executor.schedule(() -> {
                updateRequested = false;
                return false;
            }, pause, TimeUnit.MILLISECONDS);
        }

        private String getName(TableView table) {
            // The identity hash code tells apart tables that share an id or have a null one.
            return table.getId() + '/' + System.identityHashCode(table);
        }

        private void forceReSort(TableView table) {
            if (!table.getSortOrder().isEmpty()) {
                table.sort();
            }
        }
    }
}
