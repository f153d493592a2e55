/*
 * Keeps a semicolon CSV file of trades updated while the export is switched on. Its on/off flag,
 * path, mode and trading-day window are persisted through SettingsService. Callers use
 * setContinuousTradeExportState, which starts or stops the export and then stores the new state.
 * File work and the swap of the trade listener run as tasks on the worker
 * ScheduledExecutorService, and the returned Future completes there. A ".lck" file beside the
 * export file holds this process's LOCK_ID; a lock holding any other id makes enabling fail.
 * EventBus events drive startup (settings loaded), shutdown (lock release) and logout (stop
 * without changing the stored settings).
 */
package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.csv.common.ContinuousExportService;
import com.dortenex.comxerv.comtrader.service.csv.trade.ContinuousExportTradeListener;
import com.dortenex.comxerv.comtrader.service.csv.trade.ContinuousTradeExportState;
import com.dortenex.comxerv.comtrader.service.csv.trade.ContinuousTradePrepareExportService;
import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.common.util.concurrent.SettableFuture;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The service provides controlled export of trades to CSV file.
 * You can export user trades or all market trades.
 * Depending on the settings of the ContinuousTradeExportService
 * you receive live updates of the specified trades in the CSV file.
 */
@Singleton
public class ContinuousTradeExportServiceImpl implements ContinuousTradeExportService {
    private static final SettingsService.Settings<Boolean> CONTINUOUS_TRADE_EXPORT_ENABLED_SETTINGS = new SettingsService.Settings<>("continuousTradeExportEnabled", DEFAULT_ENABLED_STATE);
    private static final SettingsService.Settings<String> CONTINUOUS_TRADE_EXPORT_FILE_PATH_SETTINGS = new SettingsService.Settings<>("continuousTradeExportFilePath", DEFAULT_FILE_PATH);
    private static final SettingsService.Settings<ContinuousTradeExportService.Mode> CONTINUOUS_TRADE_EXPORT_MODE_SETTINGS = new SettingsService.Settings<>("continuousTradeExportMode", DEFAULT_MODE);
    /**
     * An instance field rather than a static one, because its anonymous subclass calls back into
     * this object to compute the default.
     */
    private final SettingsService.Settings<Integer> continuousTradeExportTradingDaysSettings;
    private static final Logger LOG = LoggerFactory.getLogger(ContinuousTradeExportServiceImpl.class);
    /**
     * Random once per class load, so each running application writes a different id into the lock
     * files it creates and recognises only its own.
     */
    private static final String LOCK_ID = UUID.randomUUID().toString();
    private final SettingsService settingsService;
    private final UserAlertService userAlertService;
    private final ApplicationContext appContext;
    private final ScheduledExecutorService scheduledExecutorService;
    private final TradeService tradeService;
    /**
     * Only read, replaced or cleared inside tasks on scheduledExecutorService; null means no
     * export is running.
     */
    private ContinuousExportTradeListener continuousExportTradeListener;

    @Inject
    public ContinuousTradeExportServiceImpl(ApplicationContext appContext) {
        this.appContext = appContext;
        settingsService = appContext.getService(SettingsService.class);
        userAlertService = appContext.getService(UserAlertService.class);
        scheduledExecutorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        tradeService = appContext.getService(TradeService.class);
        // The fixed 1 given here is bypassed: getDefaultValue is overridden to ask the active
        // exchange each time a default is needed.
        continuousTradeExportTradingDaysSettings = new SettingsService.Settings<Integer>("continuousTradeExportTradingDays", 1) {
            @Override
            public Integer getDefaultValue() {
                return ContinuousTradeExportServiceImpl.this.getDefaultTradingDays();
            }
        };
        // Registration comes last, so event handlers only ever see fully assigned fields.
        appContext.getService(EventBus.class).register(this);
    }

    @Subscribe
    public void initializeContinuousExport(SettingsLoadedEvent settingsLoadedEvent) {
        // Reapplies the stored state after settings load; if it is stored as disabled, the Future
        // simply completes with false.
        Future<Boolean> exportEnabled = setContinuousTradeExportState(getCurrentSettings());

        // Waits on the worker executor rather than the event thread. A failure or a wait longer
        // than 3 seconds turns the export off and stores it as disabled.
        Runnable task = () -> {
            try {
                exportEnabled.get(3, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                LOG.warn("Thread interrupted", ex);
                deactivateContinuousTradeExport();
                // Restore interrupted state...
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException e) {
                LOG.error("Error while enabling trade export", e);
                deactivateContinuousTradeExport();
            }
        };
        scheduledExecutorService.submit(task);
    }

    /**
     * Keeps file, mode and trading days as stored and only flips the flag, so the disabled state
     * is both applied and persisted.
     */
    private void deactivateContinuousTradeExport() {
        ContinuousTradeExportState currentSettings = getCurrentSettings();
        setContinuousTradeExportState(new ContinuousTradeExportState(false,
                                                                     currentSettings.getExportFile(),
                                                                     currentSettings.getMode(),
                                                                     currentSettings.getTradingDays()));
    }

    @Subscribe
    public void handle(ApplicationShutdownEvent applicationShutdownEvent) {
        // Deletes the lock only if it holds this process's id; a lock from another instance stays.
        removeLockFile(getCurrentSettings().getExportFile());
    }

    @Subscribe
    public void closeContinuousExport(LogoutEvent logoutEvent) {
        // Goes straight to disable instead of through setContinuousTradeExportState, so the stored
        // "enabled" flag survives logout and the next SettingsLoadedEvent starts the export again.
        if (getContinuousTradeExportState().isEnabled()) {
            disableContinuousTradeExport(true);
        }
    }

    @Override
    public ContinuousTradeExportState getContinuousTradeExportState() {
        return getCurrentSettings();
    }

    @Override
    public Integer getDefaultTradingDays() {
        // With no active exchange the default window is 1 day; otherwise it is the exchange's
        // contract store time.
        Exchange exchange = (Exchange) appContext.getService(ActiveExchange.class).getActiveExchange().get();
        return exchange != null ? exchange.getSystemInfo().getContractStoreTimeInDays() : 1;
    }

    /**
     * Reads all four settings again on every call; no state is cached in fields.
     */
    private ContinuousTradeExportState getCurrentSettings() {
        Boolean enabled = settingsService.loadSettings(CONTINUOUS_TRADE_EXPORT_ENABLED_SETTINGS);
        File exportFile = new File(settingsService.loadSettings(CONTINUOUS_TRADE_EXPORT_FILE_PATH_SETTINGS));
        ContinuousTradeExportService.Mode mode = settingsService.loadSettings(CONTINUOUS_TRADE_EXPORT_MODE_SETTINGS);
        Integer exportedTradingDays = settingsService.loadSettings(continuousTradeExportTradingDaysSettings);
        return new ContinuousTradeExportState(enabled, exportFile, mode, exportedTradingDays);
    }

    /**
     * The enable or disable call runs before saveSettings, so it still sees the previous file
     * path. That is how the old file's lock gets released and how the same-path check works. The
     * file work itself happens later on the executor.
     */
    @Override
    public Future<Boolean> setContinuousTradeExportState(ContinuousTradeExportState continuousTradeExportState) {
        Future<Boolean> result;
        if (continuousTradeExportState.isEnabled()) {
            result = enableContinuousTradeExport(continuousTradeExportState.getExportFile(),
                                                 continuousTradeExportState.getMode(),
                                                 continuousTradeExportState.getTradingDays());
        } else {
            result = disableContinuousTradeExport(true);
        }
        // Stored right away, before the executor task runs, so a failing task that reads current
        // settings sees the new path.
        saveSettings(continuousTradeExportState);
        return result;
    }

    private Future<Boolean> enableContinuousTradeExport(final File file, final Mode mode, final int tradingDays) {
        SettableFuture<Boolean> result = SettableFuture.create();
        // The lock is kept here only when the new file is the same path; any running listener is
        // closed first on the executor, which runs earlier than the task submitted next.
        disableContinuousTradeExport(!getCurrentSettings().getExportFile().getAbsoluteFile().equals(file.getAbsoluteFile()));
        // Runs after the disable task queued just above, so the old listener is closed before a
        // new one is made.
        scheduledExecutorService.submit(() -> {
            if (createLockFile(file)) {
                // Order matters: the file is emptied and the header written before the listener
                // exists, so no trade line can precede the header.
                try {
                    prepareNewFileForContinuousExport(file);
                    LOG.info("Exporting trades to " + file.getAbsolutePath());
                    ContinuousExportService continuousExportService =
                            new ContinuousExportService(file, new CsvExportWriter(), scheduledExecutorService);
                    ContinuousTradePrepareExportService continuousTradePrepareExportService =
                            appContext.getService(ContinuousTradePrepareExportService.class);
                    DateTime date = appContext.getService(TimeService.class).getLocalTime();
                    // The header row starts with "OT " plus the local date formatted as
                    // year-month-day, followed by the prepared column names.
                    continuousExportService.writeHeaders( "OT " + JodaDateFormatType.FORMAT_WITH_MINUS_YYYY_MM_DD.printJustDateDateFormat(date),
                                                          continuousTradePrepareExportService.getColumnNames());
                    continuousExportTradeListener = new ContinuousExportTradeListener(appContext, continuousExportService) {
                        // A write failure stores the export as disabled and tells the user which
                        // file could not be written.
                        @Override
                        public void handleExportError(Exception e) {
                            deactivateContinuousTradeExport();
                            userAlertService.showConfirmationDialog(Util.getLabel("continuousTradeExport_writeError_windowHeader"),
                                                                    Util.getLabel("continuousTradeExport_writeError_message",
                                                                                  file.getAbsoluteFile()),
                                                                    UserAlertService.Flag.ERROR);
                        }

                        @Override
                        public boolean isTradeInScope(HalfTrade trade) {
                            // Example: with tradingDays 2 and server time at 10:00 on day D, the
                            // cutoff is midnight starting day D-2. Only trades stamped strictly
                            // after that midnight pass, and in ONLY_MY_TRADES mode only the user's
                            // own trades.
                            DateTime oldestAllowed = appContext.getService(TimeService.class).getServerTime().minusDays(tradingDays).withTimeAtStartOfDay();
                            return (mode == Mode.ALL_TRADES || tradeService.isOwnUserTrade(trade))
                                    && trade.getTimeStamp().isAfter(oldestAllowed);
                        }
                    };
                    result.set(true);
                } catch (IOException e) {
                    LOG.error("Could not initialize continuous trade export.", e);
                    // Stores the disabled state, then fails the Future so waiting callers see the
                    // IOException.
                    deactivateContinuousTradeExport();
                    result.setException(e);
                }
            }
            else
            {
                // Another instance's lock (or an unreadable lock file) leaves the export file
                // untouched; the user is told, and the Future completes with false.
                userAlertService.showConfirmationDialog(Util.getLabel("commons_error"), Util.getLabel("continuousTradeExport_locked_message",
                            getCurrentSettings().getExportFile().getAbsolutePath()), UserAlertService.Flag.ERROR, UserAlertService.Flag.OK);
                result.set(false);
            }
        });
        return result;
    }

    private boolean createLockFile(File file)
    {
        // The lock path is the export path with ".lck" appended, for example trades.csv becomes
        // trades.csv.lck.
        File lockfile = new File(file.getPath() + ".lck");
        try {
            // A newly created lock gets this process's id. An existing lock still counts as
            // acquired when it holds our own id, so re-enabling the same file in one session
            // succeeds.
            if (!lockfile.exists() && lockfile.createNewFile()) {
                PrintWriter writer = new PrintWriter(lockfile, "UTF-8");
                writer.print(LOCK_ID);
                writer.close();
                return true;
            } else
                return isOwnLockFile(lockfile);
        }
        catch (IOException e)
        {
            LOG.error("Failed to create logfile", e);
            return false;
        }
    }

    private boolean isOwnLockFile(File lockFile) throws IOException
    {
        // Decoded with the platform charset and trimmed, so trailing whitespace or line breaks do
        // not spoil the comparison with LOCK_ID.
        var content = new String(Files.readAllBytes(lockFile.toPath()));
        return LOCK_ID.equals(content.trim());
    }

    private boolean removeLockFile(File file)
    {
        File lockFile = new File(file.getPath() + ".lck");
        try {
            // Short-circuit order: a missing lock returns false, and a foreign lock is never
            // deleted.
            return lockFile.exists() && isOwnLockFile(lockFile) && lockFile.delete();
        }
        catch (IOException e)
        {
            LOG.error("Failed to delete logfile", e);
            return false;
        }
    }

    private Future<Boolean> disableContinuousTradeExport(boolean freeLock) {
        SettableFuture<Boolean> result = SettableFuture.create();
        // The lock is freed at once on the calling thread, before the listener is closed on the
        // executor. The path comes from the settings that are still stored.
        if (freeLock) removeLockFile(getCurrentSettings().getExportFile());

        scheduledExecutorService.submit(() -> {
            if (continuousExportTradeListener != null) {
                try {
                    continuousExportTradeListener.close();
                    continuousExportTradeListener = null;
                } catch (Exception e) {
                    LOG.error("Could not close export file.", e);
                    result.setException(e);
                }
            }
            // Completes with false in every case; if close threw, the exception set just before
            // takes precedence.
            result.set(false);
        });
        return result;
    }

    private void saveSettings(ContinuousTradeExportState continuousTradeExportState) {
        settingsService.storeSettings(CONTINUOUS_TRADE_EXPORT_ENABLED_SETTINGS, continuousTradeExportState.isEnabled());
        // Stored as an absolute path, so a relative path given by the caller is resolved against
        // the current working directory at save time.
        settingsService.storeSettings(CONTINUOUS_TRADE_EXPORT_FILE_PATH_SETTINGS, continuousTradeExportState.getExportFile().getAbsolutePath());
        settingsService.storeSettings(CONTINUOUS_TRADE_EXPORT_MODE_SETTINGS, continuousTradeExportState.getMode());
        settingsService.storeSettings(continuousTradeExportTradingDaysSettings, continuousTradeExportState.getTradingDays());
    }

    /**
     * Every enable starts from an empty file: any old content is deleted, and a failed delete or
     * create surfaces as IOException to the enable task.
     */
    private void prepareNewFileForContinuousExport(File file) throws IOException {
        if (file.exists()) {
            if (!file.delete()) {
                throw new IOException("Could not delete previous trade export file: " + file.getAbsolutePath());
            }
        }
        if (!file.createNewFile()) {
            throw new IOException("Could not create new trade export file: " + file.getAbsolutePath());
        }
    }
}
