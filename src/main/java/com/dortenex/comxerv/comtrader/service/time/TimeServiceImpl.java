package com.dortenex.comxerv.comtrader.service.time;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.event.FullHourEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Detects shift between server and client time. getServerTime method returns current time with respect to this shift.
 * Shift detection is currently done using {@link #updateServerTime(DateTime)} which should be called after any server
 * activity (on async IO thread). If the change of the shift between server and client time is larger than
 * {@link #SHIFT_DELTA_WARNING_THRESHOLD} milliseconds, shift delta is logged as warning.
 * 
 * 
 */
@Singleton
public class TimeServiceImpl implements TimeService {
    private static final Logger LOG = LoggerFactory.getLogger(TimeServiceImpl.class);

    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");

    private static final Marker SHIFT_MARKER = MarkerFactory.getMarker("SHIFT");

    /**
     * Shift delta value above which a warning will be logged
     */
    private static final int SHIFT_DELTA_WARNING_THRESHOLD = 1000;

    /**
     * Provides local time only.
     */
    private final TimeProvider localTime;

    private final EventBus eventBus;

    private final Monitor monitor;

    private DateTimeZone defaultTimeZone;

    private LocalTime lastServerTime;

    private final AtomicBoolean serverTimeIsSynced = new AtomicBoolean(false);

    private final ShiftedTime serverTime;

    /**
     * Creates new time provider. The referenced instance of local time provider should be thread-safe, since the
     * updateServerTime method may be concurrently (with other invocations of updateServerTime and/or with
     * getServerTime) called on a different thread (IO thread).
     * 
     * @param eventBus EventBus
     * @param appContext application context providing the configuration and the monitor
     */
    @Inject
    public TimeServiceImpl(EventBus eventBus, ApplicationContext appContext) {
        // The zone ID comes from the "default.timeZone" property; forID fails on an unknown ID, so
        // a bad setting stops construction.
        this(new SystemTime(), eventBus, DateTimeZone.forID(appContext
                .getService(ApplicationConfigurationService.class).getApplicationProperty("default.timeZone")), appContext.getService(Monitor.class));
    }

    public TimeServiceImpl(TimeProvider localTime, EventBus eventBus, DateTimeZone defaultTimeZone, Monitor monitor) {
        this.localTime = localTime;
        this.eventBus = eventBus;
        // Registering here lets the LogoutEvent handler reach this instance, which then drops the
        // server time on logout.
        this.eventBus.register(this);
        this.defaultTimeZone = defaultTimeZone;
        this.serverTime = new ShiftedTime(localTime);
        this.monitor = monitor;
    }

    @Override
    public DateTime getLocalTime() {
        return this.localTime.getTime().withZone(this.defaultTimeZone);
    }

    @Override
    public DateTime getServerTime() {
        // Until a first update arrives, every call logs a warning, reports the monitor as
        // disconnected and falls back to local time.
        if (!this.serverTimeIsSynced.get()) {
            LOG.warn("Server time is not available, using local time.");
            this.monitor.connected(false);
            return getLocalTime();
        }

        return this.serverTime.getTime();
    }

    @Override
    public void updateServerTime(DateTime dateTime) {
        LOG.debug("Updating server time: {}", dateTime);

        long shiftDelta = 0L;

        // On the first update the delta is not measured, since the shift has no prior value to
        // compare with and the full-hour check has no previous time.
        if (!this.serverTimeIsSynced.get()) {
            this.serverTime.update(dateTime);
            this.lastServerTime = this.serverTime.getTime().toLocalTime();
            this.serverTimeIsSynced.set(true);
        }
        else {
            // Delta is the change in shift since the last update; a large jump means server
            // messages arrived late or the clock moved.
            shiftDelta = this.serverTime.update(dateTime);

            if (PERFORMANCE_LOG.isDebugEnabled()) {
                PERFORMANCE_LOG.debug(SHIFT_MARKER, Long.toString(shiftDelta));
            }

            if (shiftDelta > SHIFT_DELTA_WARNING_THRESHOLD) {
                LOG.warn("Big time shift delta detected: {} - (unless this happens during initial loading) is indicates poor messaging performance or an unstable network connection!",
                        shiftDelta);
            }
            else {
                LOG.debug("Time shift delta: {}", shiftDelta);
            }

            // Runs before lastServerTime is overwritten, so it compares the hour of the previous
            // update with the hour now.
            checkSixFullHour();
        }

        // Stored after each update, including the first, so checkSixFullHour always has a previous
        // value.
        this.lastServerTime = this.serverTime.getTime().toLocalTime();
    }

    private void checkSixFullHour() {
        int currServerTimeHour = this.serverTime.getTime().toLocalTime().getHourOfDay();
        int lastServerTimeHour = this.lastServerTime.getHourOfDay();

        // Fires only on crossing into 6, 12, 18 or 0 o'clock. Example: last hour 5, current hour 6
        // posts a FullHourEvent(6). If no update arrives during the hour before the boundary, the
        // crossing is missed.
        if (currServerTimeHour == 6 && lastServerTimeHour == 5 || currServerTimeHour == 12
                && lastServerTimeHour == 11 || currServerTimeHour == 18 && lastServerTimeHour == 17
                || currServerTimeHour == 0 && lastServerTimeHour == 23) {
            LOG.info("Sending {} full hour event", currServerTimeHour);
            this.eventBus.post(new FullHourEvent(currServerTimeHour));
        }
    }

    @Override
    public void updateServerTimeZone(DateTimeZone timeZone) {
        this.serverTime.setTimeZone(timeZone);
    }

    @Override
    public void removeServerTime() {
        // Only the flag is cleared; the stored shift stays and is replaced by the next update.
        this.serverTimeIsSynced.set(false);
    }

    @Subscribe
    public void handleLogout(LogoutEvent logout) {
        removeServerTime();
    }

    @Override
    public boolean isInitialServerTimeSynchronizationDone() {
        return this.serverTimeIsSynced.get();
    }
}
