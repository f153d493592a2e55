package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.datamodel.AbstractTradeDataModel;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.ContinuousLoadingService;
import com.dortenex.comxerv.comtrader.service.event.DataRemovedFromViewEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadMissingHistoricalDataEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutCleanUpDataModelEvent;
import com.dortenex.comxerv.comtrader.service.event.MarkDataNoLongerNeededEvent;
import com.dortenex.comxerv.comtrader.service.event.MarkRequestedDataEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.MemoryUtil;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class suitable for determining which data needs to be loaded, for loading them, and for removing eventually stale
 * backend received data. This class works only when application has not been started with "withoutOnDemandLoading"
 * parameter.
 * 
 * <p>
 * When a view is opened, the class registered ranges that will be needed, begins a load operation for historical data
 * if the range is not yet loaded, and unloads (from memory) bodies of all trades that are no longer needed after that
 * view has been closed.
 * </p>
 * 
 * <p>
 * On memory constrained machines, the loading and unloading makes it possible to work with data that is outside of the
 * default range of data for loading in the initial load (with today-1/today range). Without this, trades bodies for
 * other days are loaded since the data model window end date is initialized to current clearing-day midnight when it is
 * created and no other day (including yesterday which could be needed for the BG product transition) are loaded.
 * </p>
 */
@Singleton
public class HistoricalDataLoadingHandler {
    /**
     * This class's static logger.
     */
    private static final Logger LOG = LoggerFactory.getLogger(HistoricalDataLoadingHandler.class);

    /**
     * These represent ranges that the user is currently showing in open views and that are backed up by historical
     * data. When a time range is no longer needed because a view was closed, it is deleted from this collection so that
     * it will be memory unloaded. All these data are represented by at least a header in the trades dimension data
     * model and have at least header counters in the ui data model.
     */
    private final List<Range<DateTime>> requestedRanges = new ArrayList<>();
    /**
     * Same as requestedRanges, but for ranges by delivery date rather than match date.
     */
    private final List<Range<DateTime>> requestedRangesByDelivery = new ArrayList<>();

    /**
     * This holds ranges for which a load operation has been issued. Should be used to determine if a range of data
     * needed by a recently opened view is currently loaded or if a load operation must be started for it.
     */
    private final RangeSet<DateTime> loadedRanges = TreeRangeSet.create();
    /**
     * Delivery-date counterpart of loadedRanges.
     */
    private final RangeSet<DateTime> loadedRangesByDelivery = TreeRangeSet.create();

    private final ApplicationContext applicationContext;

    private final ContinuousLoadingService loader;

    private final UserService userService;

    private final MemoryUtil memoryUtil = new MemoryUtil();

    /**
     * Constructs the loader. Should register itself for all interesting messages on the event bus.
     *
     * @param applicationContext Application context
     * @param loader
     * @param userService
     */
    @Inject
    public HistoricalDataLoadingHandler(ApplicationContext applicationContext, ContinuousLoadingService loader,
            UserService userService) {
        this.applicationContext = applicationContext;
        this.loader = loader;
        this.userService = userService;

        // Today's range counts as requested and loaded from the start, so it is never loaded on
        // demand and is not unloaded while it stays requested.
        this.requestedRanges.add(createRangeFromTodaysMidnight());
        this.loadedRanges.add(createRangeFromTodaysMidnight());

        // With the flag set, no events are subscribed, so none of the handlers below ever run.
        if (applicationContext.getService(ApplicationConfigurationService.class).getBooleanApplicationProperty("withoutOnDemandLoading")) {
            LOG.info("On demand loading of historical data is disabled, data for historical trades will be all loaded during the initial load.");
        }
        else {
            applicationContext.getService(EventBus.class).register(this);
            LOG.info("On demand loading of historical data is enabled. Trade data for past days will be loaded from backend only when accessed in gui.");
        }
    }

    /**
     * Constructs a range starting at today midnight
     *
     * @return a range starting at today midnight
     */
    private Range<DateTime> createRangeFromTodaysMidnight() {
        // Hours 0 to 24 cover the whole current day of server time, with the start exclusive and
        // the end inclusive.
        return createRange(0, 0, 24);
    }

    /**
     * Gets a request from UI to mark a range as requested.
     *
     * @param event an event with requested interval info.
     */
    @Subscribe
    public void handleRequested(MarkRequestedDataEvent event) {
        LOG.debug("{}", event);

        Range<DateTime> requestedRange = createRange(event.offsetInDays(), event.fromHour(), event.toHour());
        if (event.dateMeaning() == DateMeaningType.DELIVERY) {
            requestedRangesByDelivery.add(requestedRange);
        }
        else {
            requestedRanges.add(requestedRange);
        }
    }

    /**
     * Gets a request to load missing data.
     *
     * @param event request to load.
     */
    @Subscribe
    public void handleLoad(LoadMissingHistoricalDataEvent event) {
        // Non-admin users trigger no loading at all.
        if (!isAdmin()) {
            return;
        }

        // determine what is requested but yet not loaded
        // remove ranges that are already there
        RangeSet<DateTime> toLoad = TreeRangeSet.create(requestedRanges);
        // Only the parts not yet covered are loaded. Example: requested (day-2, day] with (day-1,
        // day] loaded leaves (day-2, day-1].
        toLoad.removeAll(loadedRanges);

        // for each remaining range make a request and add it to loaded ranges
        for (Range<DateTime> r : toLoad.asRanges()) {
            LOG.debug("Data not currently loaded, issuing request to backend for range {}", r);
            callLoadingTask(new Interval(r.lowerEndpoint(), r.upperEndpoint()), DateMeaningType.MATCH);

            // The range is marked loaded as soon as the request is issued, not when data arrives,
            // so a second event does not repeat it.
            loadedRanges.add(r);
        }

        toLoad = TreeRangeSet.create(requestedRangesByDelivery);
        toLoad.removeAll(loadedRangesByDelivery);

        for (Range<DateTime> r : toLoad.asRanges()) {
            LOG.debug("Data not currently loaded, issuing request to backend for range {}", r);
            callLoadingTask(new Interval(r.lowerEndpoint(), r.upperEndpoint()), DateMeaningType.DELIVERY);

            loadedRangesByDelivery.add(r);
        }
    }

    /**
     * Gets a request from UI to unmark a range as requested.
     *
     * @param event an event with info about time range which is no longer needed in GUI
     */
    @Subscribe
    public void handleNoLongerNeeded(MarkDataNoLongerNeededEvent event) {
        // Ranges for the current day are never released.
        if (event.offsetInDays() == 0) {
            return;
        }

        LOG.debug("{}", event);

        // construct a range and remove it from requested ranges
        Range<DateTime> releasedRange = createRange(event.offsetInDays(), event.fromHour(), event.toHour());

        if (event.dateMeaning() == DateMeaningType.DELIVERY) {
            // List.remove needs an equal range, so the same offset and hours as the request are
            // required, and the server time must still fall on the same day. Duplicates are
            // removed one at a time.
            requestedRangesByDelivery.remove(releasedRange);
        }
        else {
            requestedRanges.remove(releasedRange);
        }
    }

    @Subscribe
    public void handleDataRemovedFromView(DataRemovedFromViewEvent event) {
        // Under low heap, unloading happens on any removal event, not only when a view closes.
        if (memoryUtil.isHeapSpaceLow()) {
            LOG.debug("Heap space utilization is over 70%, unloading unused historical data.");
            unloadDataThatAreNoLongerNeeded();
            return;
        }

        if (event.viewDestroyed()) {
            LOG.debug("A view was closed, unloading unused historical data.");
            unloadDataThatAreNoLongerNeeded();
        }
    }

    @Subscribe
    public void handleLogout(LogoutCleanUpDataModelEvent event) {
        // Every range is cleared, including today's range added in the constructor.
        this.requestedRanges.clear();
        this.requestedRangesByDelivery.clear();
        this.loadedRanges.clear();
        this.loadedRangesByDelivery.clear();
    }

    /**
     * Makes a call to a loading task.
     *
     * @param interval to load - usually just a day, no hours involved
     * @param dateMeaningType used to call the correct recipe
     */
    protected void callLoadingTask(Interval interval, DateMeaningType dateMeaningType) {
        loader.doLoad(interval, dateMeaningType);
    }

    /**
     * Unloads the data for time ranges that are no longer needed.
     * <p/>
     * When started, makes a union of all requested ranges. Subtracts that union from the complete range of loaded data
     * (this operation is done on ranges and correctly determines what is no longer needed). Then for each of the ranges
     * in the remainder calls an unloading task.
     */
    private void unloadDataThatAreNoLongerNeeded() {
        if (!isAdmin()) {
            return;
        }

        // Match-date ranges are unloaded first; delivery-date loaded ranges are unloaded
        // below.
        RangeSet<DateTime> unionOfRequested = TreeRangeSet.create(requestedRanges);

        RangeSet<DateTime> noLongerNeeded = TreeRangeSet.create(loadedRanges);
        noLongerNeeded.removeAll(unionOfRequested);

        for (Range<DateTime> r : noLongerNeeded.asRanges()) {
            unloadInterval(new Interval(r.lowerEndpoint(), r.upperEndpoint()), DateMeaningType.MATCH);
            // remove from loaded info because removed from memory
            loadedRanges.remove(r);
        }

        RangeSet<DateTime> noLongerNeededByDelivery = TreeRangeSet.create(loadedRangesByDelivery);
        noLongerNeededByDelivery.removeAll(TreeRangeSet.create(requestedRangesByDelivery));

        for (Range<DateTime> r : noLongerNeededByDelivery.asRanges()) {
            unloadInterval(new Interval(r.lowerEndpoint(), r.upperEndpoint()), DateMeaningType.DELIVERY);
            // remove from loaded info because removed from memory
            loadedRangesByDelivery.remove(r);
        }
    }

    /**
     * Makes a pair down of all trades from body data model (full trades)
     *
     * @param interval to unload - usually just a day, no hours involved
     * @param dateMeaning DateMeaningType
     */
    protected void unloadInterval(Interval interval, DateMeaningType dateMeaning) {
        DataModel<Long, FullTrade> fullTradeDataModel = applicationContext.getDataModel(FullTrade.class);

        if (fullTradeDataModel instanceof AbstractTradeDataModel<?>) {
            AbstractTradeDataModel<FullTrade> model = (AbstractTradeDataModel<FullTrade>) fullTradeDataModel;

            // The time is only read when debug logging is on; otherwise the logged duration is
            // meaningless but is not shown.
            long startTime = 0L;
            if (LOG.isDebugEnabled()) {
                startTime = System.currentTimeMillis();
            }

            Predicate<FullTrade> unneeded;
            if (dateMeaning == DateMeaningType.MATCH) {
                // During a match-date cleanup, a trade stays if its delivery start falls in a
                // delivery range still requested, and the other way round below.
                unneeded = fullTrade -> requestedRangesByDelivery.stream().noneMatch(range -> range.contains(new DateTime(fullTrade.getContract().getDeliveryStart())));
            }
            else {
                unneeded = fullTrade -> requestedRanges.stream().noneMatch(range -> range.contains(new DateTime(fullTrade.getTimeStamp())));
            }

            model.runCleanup(interval, dateMeaning, unneeded.negate());

            LOG.debug("Unloaded trades in {} ms (From interval: {})", (System.currentTimeMillis() - startTime),
                    interval);
        }
    }

    /**
     * Creates a range based on three values: number of days before or after today, starting hour and ending hour. If
     * offsetInDays==-1 (starting yesterday) and startHour==12 and endHour==23 the range will be from yesterday-at-12
     * o'clock (exclusive) to yesterday-at-11pm (inclusive).
     *
     * @param offsetInDays days before/after
     * @param startHour Starting hour as a value between 0 to 23
     * @param endHour ending hour
     * @return newly created range
     */
    protected Range<DateTime> createRange(int offsetInDays, int startHour, int endHour) {
        TimeService timeService = applicationContext.getService(TimeService.class);
        DateTime now = timeService.getServerTime();

        // Midnight is taken in the zone of the server time, so the hours are counted from the
        // server's day start.
        DateTime start = now.plusDays(offsetInDays).withTimeAtStartOfDay().plusHours(startHour);
        DateTime end = now.plusDays(offsetInDays).withTimeAtStartOfDay().plusHours(endHour);

        // Open at the start, closed at the end, so ranges that touch do not overlap at their
        // boundary.
        return Range.openClosed(start, end);
    }

    private boolean isAdmin() {
        return userService.getCurrentUser().getRoles().isAdmin();
    }
}
