/*
 * Shared helper for the load tasks of one exchange, giving them the current connection, session,
 * user, roles, services and event bus. Tasks announce loading through loadingStarted and
 * handleEntities; handleEntities pushes loaded entities into the matching DataModel on the FX
 * thread and can then post the finished event. Errors go either to loadingError, which forces at
 * most one logout per context, or to additionalLoadingError, which only publishes a warning. The
 * getTimeSlices methods turn server time into the intervals that sliced tasks load, using a slice
 * length read once from configuration.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.domain.query.BalancingGroupQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComXervLoadContext {

    public static final Logger LOG = LoggerFactory.getLogger(ComXervLoadContext.class);

    private final ApplicationContext appContext;
    private final Exchange exchange;
    /**
     * Set by the first loadingError, so at most one forced logout is offered for the lifetime of
     * this context.
     */
    private final AtomicBoolean errorPopupDisplayed;
    private final BackendConnectionGateway backendConnectionGateway;
    private final Duration dataLoadingIntervalDuration;


    public ComXervLoadContext(ApplicationContext appContext, Exchange exchange) {
        this.appContext = appContext;
        this.exchange = exchange;
        this.errorPopupDisplayed = new AtomicBoolean(false);
        this.backendConnectionGateway = appContext.getService(BackendConnectionGateway.class);
        // Slice length in hours from the dataLoadingIntervalSplitHours property, defaulting to 24;
        // for example a value of 6 makes this a six-hour Duration.
        this.dataLoadingIntervalDuration = Duration.standardHours(appContext.getService(ApplicationConfigurationService.class).getIntegerApplicationProperty("dataLoadingIntervalSplitHours", 24));
    }

    public Session getSession() {
        return backendConnectionGateway.getSession();
    }

    /**
     * A null session from the gateway counts as closed.
     */
    public boolean isSessionStillOpen() {
        return getSession() !=null;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public UserRoles getUserRoles() {
        return appContext.getService(UserService.class).getOwnUserRoles();
    }

    public User getOwnUser() {
        return appContext.getService(UserService.class).getOwnUser();
    }

    public AbstractComXervExchangeConnection getConnection() {
        // Read from the gateway on every call; null means the connection is gone, which is logged
        // and returned for callers to check.
        AbstractComXervExchangeConnection connection = (AbstractComXervExchangeConnection) this.getBackendConnectionGateway().getConnection();
        if (connection == null) {
            LOG.info("No connection found for the given session, it was probably just closed from another thread. {}", exchange);
        }
        return connection;
    }

    public void loadingError(RuntimeException e, Class<?> entityClass) {
        // For FullTrade and an exception message "timeout", this reads "Loading FullTrade failed.
        // timeout".
        String message = "Loading " + entityClass.getSimpleName() + " failed. " + e.getMessage();
        LOG.error(message, e);

        AbstractComXervExchangeConnection connection = getConnection();
        // getAndSet runs before the null check, so the flag is used up even when no connection
        // exists, and later errors then never force a logout.
        if (!errorPopupDisplayed.getAndSet(true) && connection != null) {
            connection.forceLogoutAndOfferRelogin(message);
        }
    }

    public void additionalLoadingError(RuntimeException e, Class<?> entityClass) {
        String message = "Loading " + entityClass.getSimpleName() + " failed. " + e.getMessage();
        LOG.error(message, e);

        // Unlike loadingError, this never logs out; the warning is published on the calling thread
        // at HIGH severity.
        getMessagePublisher().publishMessage(Util.getLabel("historical_data_may_be_incomplete", entityClass.getSimpleName()), MessageSeverity.HIGH);
    }

    public DateTime getServerTime() {
        return appContext.getService(TimeService.class).getServerTime();
    }

    public <I extends Comparable<I>, T extends BroadcastEntity<I> & SmallDataModelEntity> Stream<T> getAll(Class<T> clazz) {
        return appContext.getSmallDataModel(clazz).getAllEntitiesAsStream();
    }

    public EventBus getEventBus() {
        return appContext.getService(EventBus.class);
    }

    public ApplicationContext getAppContext() {
        return appContext;
    }

    public BackendConnectionGateway getBackendConnectionGateway() {
        return backendConnectionGateway;
    }

    public <I extends Comparable<I>, T extends BroadcastEntity<I>> void loadingStarted(Class<T> entityClass) {
        getEventBus().post(new EntityLoadingStartedEvent<>(entityClass));
    }

    public <I extends Comparable<I>, T extends BroadcastEntity<I>> void handleEntities(Class<T> entityClass, Collection<T> entities, boolean fireLoadingFinished) {
        // Both the model update and the optional finished event run through the FX thread; the
        // finally block posts the finished event even if handling throws.
        FxUtil.runInFxThread(() -> {
            try {
                this.doHandleEntities(entityClass, entities);
            } finally {
                if (fireLoadingFinished) {
                    this.loadingFinished(entityClass);
                }
            }
        });
    }

    protected <I extends Comparable<I>, T extends BroadcastEntity<I>> void loadingFinished(Class<T> entityClass) {
        getEventBus().post(new EntityLoadingFinishedEvent<>(entityClass));
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    private <I extends Comparable<I>, T extends BroadcastEntity<I>>
    void doHandleEntities(Class<T> entityClass, Collection<T> entities) {
        if (entities != null) {
            int entitySize = entities.size();

            // Null or empty input is ignored, and so is any batch whose session has closed by the
            // time this runs, so entities from a closed session are dropped silently.
            if (entitySize > 0 && BroadcastEntity.class.isAssignableFrom(entityClass) && isSessionStillOpen()) {
                @SuppressWarnings("unchecked")
                DataModel<I, T> model = (DataModel<I, T>) getAppContext().getDataModel(entityClass);

                LOG.trace("About to handle {} broadcast entities of {}", entitySize ,entityClass);
                model.handleBroadcastEntities(entities);
            }
        }
    }

    public <I extends Comparable<I>, T extends BroadcastEntity<I>> void additionalLoadingSuccess(Class<T> entityClass) {
        FxUtil.runInFxThread(() -> getMessagePublisher().publishMessage(Util.getLabel("historical_data_success", entityClass.getSimpleName()), MessageSeverity.LOW));
    }

    private MessagePublisher getMessagePublisher() {
        return appContext.getService(MessagePublisher.class);
    }

    public List<Interval> getTimeSlicesForRecentTrades() {
        DateTime serverTime = this.getServerTime();
        DateTime serverTimeAtStartOfDay = serverTime.withTimeAtStartOfDay();
        DateTime periodStart = serverTimeAtStartOfDay;
        // Ends ten minutes past the current server time; at 14:30 the period runs from midnight to
        // 14:40 and is then split by the configured slice length.
        DateTime periodEnd = serverTime.plusMinutes(10);
        return DateTimeUtils.split(periodStart, periodEnd, this.dataLoadingIntervalDuration);
    }

    public List<Interval> getTimeSlicesForHistoricalTrades() {
        DateTime serverTime = this.getServerTime();
        DateTime serverTimeAtStartOfDay = serverTime.withTimeAtStartOfDay();
        // Starts contractStoreTimeInDays before today's midnight and stops at midnight, where the
        // recent-trades period begins; with 30 days it covers the 30 full days before today.
        DateTime periodStart = serverTimeAtStartOfDay
                .minusDays(this.getExchange().getSystemInfo().getContractStoreTimeInDays()).toDateTime();
        DateTime periodEnd = serverTimeAtStartOfDay;
        return DateTimeUtils.split(periodStart, periodEnd, this.dataLoadingIntervalDuration);
    }

    public List<Interval> getTimeSlicesForContracts() {
        DateTime serverTime = this.getServerTime();
        DateTime serverTimeAtStartOfDay = serverTime.withTimeAtStartOfDay();
        DateTime periodStart = serverTimeAtStartOfDay
                .minusDays(this.getExchange().getSystemInfo().getContractStoreTimeInDays()).toDateTime();
        // Runs from the same start as historical trades to getContractLookAheadInDays days past
        // today's midnight, split with a fixed 24-hour duration instead of the configured one.
        DateTime periodEnd = serverTimeAtStartOfDay
                .plusDays(this.getExchange().getContractLookAheadInDays()).toDateTime();
        return DateTimeUtils.split(periodStart, periodEnd, Duration.standardHours(24));
    }

    public List<Interval> getTimeSlicesForHubToHub() {
        DateTime serverTime = this.getServerTime();
        DateTime serverTimeAtStartOfDay = serverTime.withTimeAtStartOfDay();
        DateTime periodStart = serverTimeAtStartOfDay;
        // Runs from today's midnight to ten minutes past tomorrow's midnight, for example 00:00
        // today to 00:10 tomorrow, split by one-day durations.
        DateTime periodEnd = serverTimeAtStartOfDay.plusDays(1).plusMinutes(10);
        return DateTimeUtils.split(periodStart, periodEnd, Duration.standardDays(1));
    }

    public Set<BalancingGroup> getBalancingGroupsFromUser() {
        UserService userService = appContext.getService(UserService.class);

        User ownUser = userService.getOwnUser();
        // Copied into a HashSet so broker-assigned ids can be added without touching the user's
        // own set, and duplicate ids collapse.
        Set<String> bgIds = new HashSet<>(ownUser.getBalancingGroupIds());
        if (ownUser.getRoles().isBroker()) {
            AssignmentService service = getAppContext().getService(AssignmentService.class);
            Set<String> brokerBgIds = service.getAssignedBgIdsForBroker(ownUser);
            bgIds.addAll(brokerBgIds);
        }

        // The combined ids are resolved to BalancingGroup entities through BalancingGroupQueries
        // and collected into a set.
        return getAppContext()
                .getService(BalancingGroupQueries.class)
                .findByIds(bgIds)
                .getAll()
                .collect(Collectors.toSet());
    }

    /**
     * Builds the same id union as getBalancingGroupsFromUser but returns the ids without resolving
     * them.
     */
    public Set<String> getBalancingGroupIdsFromUser() {
        UserService userService = appContext.getService(UserService.class);

        User ownUser = userService.getOwnUser();
        Set<String> bgIds = new HashSet<>(ownUser.getBalancingGroupIds());
        if (ownUser.getRoles().isBroker()) {
            AssignmentService service = getAppContext().getService(AssignmentService.class);
            Set<String> brokerBgIds = service.getAssignedBgIdsForBroker(ownUser);
            bgIds.addAll(brokerBgIds);
        }

        return bgIds;
    }

    public Duration getDataLoadingIntervalDuration() {
        return dataLoadingIntervalDuration;
    }
}
