/*
 * Records request, response and broadcast timings into one lazily created statistics log and
 * uploads finished records through the log service on a worker executor. When the
 * "perf.stats.enabled" property is set, the constructor registers with the event bus and starts a
 * self-rescheduling timer. Each timer run hands collection to the executor and schedules the next
 * run with a random extra delay. A logout that asks for statistics triggers one extra upload. The
 * log needs an established session on first use, taken from the backend connection gateway.
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.m7.comtrader.remote.log.v2.LogService;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Singleton
public class PerformanceStatisticsServiceImpl implements PerformanceStatisticsService {

    /**
     * Volatile, so a log created on a recording thread is seen by the timer and logout handlers;
     * once set, it is reused from then on.
     */
    private volatile PerformanceStatisticsLog log;
    private final BackendConnectionGateway backendConnectionGateway;
    private final TimeService timeService;
    private final ApplicationContext applicationContext;
    private final SecureRandom random;
    private final ScheduledExecutorService scheduledExecutorService;
    private final LogService logService;
    private final ApplicationConfigurationService configurationService;
    private final boolean enabled;

    @Inject
    public PerformanceStatisticsServiceImpl(ApplicationContext applicationContext, SecureRandom random) {
        this.applicationContext = applicationContext;
        this.random = random;

        timeService = applicationContext.getService(TimeService.class);
        scheduledExecutorService = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        logService = applicationContext.getService(LogService.class);
        backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        configurationService = applicationContext.getService(ApplicationConfigurationService.class);

        // When disabled, nothing is recorded, and nothing is ever uploaded or collected
        // on logout.
        enabled = configurationService.getBooleanApplicationProperty("perf.stats.enabled");
        if (enabled) {
            applicationContext.getService(EventBus.class).register(this);

            scheduleLogUploading();
        }
    }

    private void scheduleLogUploading() {
        Integer intervalInSeconds = configurationService.getIntegerApplicationProperty("perf.stats.intervalInSeconds", 3600);
        Integer maxDelayInSeconds = configurationService.getIntegerApplicationProperty("perf.stats.maxUploadDelayInSeconds", 900);

        // The delay is the interval plus a random 0 to maxDelay-1 seconds: with the defaults, 3600
        // + nextInt(900) gives 3600 to 4499 seconds. The maxUploadDelayInSeconds value must be
        // positive, since nextInt rejects a zero or negative bound.
        scheduledExecutorService.schedule((Runnable) this::collectAndSend,
                (long) intervalInSeconds + random.nextInt(maxDelayInSeconds),
                TimeUnit.SECONDS);
    }

    @Override
    public void recordRequest(String correlationId, Object request) {
        if (enabled) {
            getLogForSession().handleRequest(correlationId, request);
        }
    }

    @Override
    public void recordResponse(String correlationId, Object response, Long pmiProcessingTime) {
        if (enabled) {
            // Responses pass no event index, so they are matched only by correlation id.
            getLogForSession().handleResponse(correlationId, null, response, pmiProcessingTime);
        }
    }

    @Override
    public void recordBroadcast(String correlationId, Long eventIndex, Object broadcast) {
        if (enabled) {
            getLogForSession().handleBroadcast(correlationId, eventIndex, broadcast);
        }
    }

    private PerformanceStatisticsLog getLogForSession() {
        // we should have established session here, but let's be paranoid

        Session session = backendConnectionGateway.getSession();

        // An existing log is returned even if the gateway now reports no session; a missing
        // session fails with IllegalStateException only while no log exists yet.
        if (log != null) {
            return log;
        } else if (session != null) {
            // two threads may create the log concurrently; this is not disastrous, so it is not guarded
            log = createLog(session);
            return log;
        } else {
            throw new IllegalStateException();
        }
    }

    protected void collectAndSend() {
        if (log != null) {
            // Collection and sending run as a separate task, so a slow or failing upload does not
            // hold up scheduling the next run.
            scheduledExecutorService.execute(() -> collectAndSend(log));
        }
        // Each timer run schedules the next upload, so one upload chain runs at a time.
        scheduleLogUploading();
    }

    private void collectAndSend(PerformanceStatisticsLog log) {
        // The records are removed from the log before sending, so they are not sent again if the
        // store call throws; pending ones stay for a later run.
        List<RequestDuration> requests = log.collectAllExceptPending();
        Client client = log.getClient();
        sendLogRecord(client, requests);
    }

    private void sendLogRecord(Client client, List<RequestDuration> requests) {
        // Empty batches are skipped, so no store call is made when nothing has finished.
        if(!requests.isEmpty()) {
            logService.store(client, requests);
        }
    }

    private PerformanceStatisticsLog createLog(Session session) {
        // The classifier is looked up by the session's exchange, so the log classifies messages
        // for the exchange it was created with.
        RequestClassifier requestClassifier = applicationContext.getService(RequestClassifier.class, session.getExchange());
        return new PerformanceStatisticsLog(timeService, requestClassifier, session);
    }

    @Subscribe
    public void handleLogout(LogoutEvent logoutEvent) {
        // Only logouts that ask for it send statistics; unlike the timer, this schedules no
        // further upload.
        if (logoutEvent.isSendStatistics() && log != null) {
            // Sends only what is not pending at logout; records still awaiting responses within
            // their timeout stay behind.
            scheduledExecutorService.execute(() -> collectAndSend(log));
        }
    }

}
