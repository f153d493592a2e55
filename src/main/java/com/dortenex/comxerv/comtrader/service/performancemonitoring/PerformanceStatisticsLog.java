/*
 * Tracks, per correlation id, when a request was sent and when its acknowledgement, execution and
 * order book update arrived, and hands finished records out in batches. Requests open a record,
 * and responses and broadcasts fill in its timestamps. A broadcast without a correlation id is
 * matched through an event index learned from an earlier execution response. The collect methods
 * remove what they return from both maps. The client description sent with each batch is fixed
 * from the session at construction.
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.ApplicationPropertiesUtil;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class PerformanceStatisticsLog {

    protected static final String CLIENT_ID = "ComTrader";
    /** Requests are eligible for collection if all responses arrived or (if they didn't) if they're older than this */
    protected static final long PENDING_TIMEOUT_IN_MILLIS = 5 * 60 * 1000L;

    private final TimeService timeService;
    private final RequestClassifier requestClassifier;
    /**
     * Open and finished records keyed by correlation id; a repeated id replaces the earlier
     * record.
     */
    private final Map<String, RequestDuration> requests;
    /**
     * Maps an event index seen in an execution response to its correlation id, so later broadcasts
     * carrying only that index can be attributed.
     */
    private final Map<Long, String> correlationIdByEventIndexMap;
    private final Client client;

    public PerformanceStatisticsLog(TimeService timeService, RequestClassifier requestClassifier, Session session) {
        this.timeService = timeService;
        this.requestClassifier = requestClassifier;

        requests = new ConcurrentHashMap<>();
        correlationIdByEventIndexMap = new ConcurrentHashMap<>();

        client = new Client();
        client.setLoginName(session.getConnectionParameters().getRabbitUser());
        client.setExchangeId(session.getExchange().getMarketId());
        client.setEnvironmentId(session.getConnectionParameters().getEnvironmentId());
        client.setApiVersion(session.getExchange().getApiVersion());
        client.setClientId(CLIENT_ID);
        client.setClientVersion(ApplicationPropertiesUtil.getApplicationProperty("comtrader.version"));
    }

    public void handleRequest(String correlationId, Object request) {
        String operationType = requestClassifier.getOperationType(request);

        if (correlationId != null && !"OTHER".equals(operationType)) {
            // if correlation id is not present, we can't do anything with it anyway. Same for non-timestamped requests.

            RequestDuration requestDuration = new RequestDuration();
            requestDuration.setCorrelationId(correlationId);
            // Sent time comes from the same time service clock used for the response timestamps,
            // so the differences between them are consistent.
            requestDuration.setSent(timeService.getLocalTime().getMillis());
            requestDuration.setType(operationType);
            // A second request with the same correlation id overwrites the first, discarding any
            // timestamps already recorded for it.
            requests.put(correlationId, requestDuration);
        }
    }

    public void handleResponse(String correlationId, Long eventIndex, Object response, Long pmiProcessingTime) {
        if (correlationId == null) {
            // Without a correlation id, this falls back to the mapping recorded by an EXECUTION
            // response; a null or unknown event index leaves it null, and the response is then
            // ignored below.
            correlationId = Optional.ofNullable(eventIndex).map(correlationIdByEventIndexMap::get)
                    .orElse(null);
        }

        Optional<RequestDuration> requestDuration = Optional.ofNullable(correlationId).map(requests::get);

        if (! requestDuration.isPresent()) {
            // if we have not seen the request, just let it be
            return;
        }

        RequestClassifier.ResponseType responseType = requestClassifier.getResponseType(response);
        long timestamp = timeService.getLocalTime().getMillis();
        // Each type sets one timestamp, and a repeat of the same type overwrites it, so the last
        // arrival wins; OTHER leaves the record untouched.
        switch (responseType) {
            case ACK:
                requestDuration.get().setAck(timestamp);
                // Only ACKs carry the processing time, and a null value keeps any earlier one.
                if(pmiProcessingTime != null) {
                    requestDuration.get().setPmiProcessingTime(pmiProcessingTime);
                }
                break;
            case EXECUTION:
                requestDuration.get().setExecution(timestamp);
                if (eventIndex != null) {
                    // Recording the index here lets later broadcasts with this index but no
                    // correlation id find this request.
                    correlationIdByEventIndexMap.put(eventIndex, correlationId);
                }
                break;
            case ORDERBOOK:
                requestDuration.get().setOrderbook(timestamp);
                break;
            case OTHER:
                break;
        }
    }

    public void handleBroadcast(String correlationId, Long eventIndex, Object broadcast) {
        // Broadcasts go through response handling with no processing time, so an ACK-classified
        // broadcast only sets the ack timestamp.
        handleResponse(correlationId, eventIndex, broadcast, null);
    }

    /**
     * Returns every record, complete or not, and empties both maps.
     */
    protected List<RequestDuration> collectAll() {
        List<RequestDuration> result = new ArrayList<>(requests.values());
        requests.clear();
        correlationIdByEventIndexMap.clear();

        return result;
    }

    protected List<RequestDuration> collectAllExceptPending() {
        // Works on a copy, so pending entries can be dropped through the iterator without touching
        // the live map.
        Map<String, RequestDuration> nonPendingClone = new HashMap<>(requests);
        Iterator<Map.Entry<String, RequestDuration>> nonPendingCloneIterator = nonPendingClone.entrySet().iterator();
        while (nonPendingCloneIterator.hasNext()) {
            Map.Entry<String, RequestDuration> requestDurationEntry = nonPendingCloneIterator.next();
            if(isPending(requestDurationEntry.getValue())) {
                nonPendingCloneIterator.remove();
            }
        }

        // Removes only the returned ids from the live map; records added after the copy was taken
        // stay for a later run.
        nonPendingClone.keySet().forEach(requests::remove);
        // Drops the event-index mappings whose request was just collected, so the index map does
        // not keep entries for records that are gone.
        correlationIdByEventIndexMap.keySet()
                .removeIf(eventIndex -> !requests.containsKey(correlationIdByEventIndexMap.get(eventIndex)));

        return new ArrayList<>(nonPendingClone.values());
    }

    private boolean isPending(RequestDuration requestDuration) {
        long now = timeService.getLocalTime().getMillis();
        // Example: sent at 1,000,000 with now at 1,200,000 gives 1,300,000 > 1,200,000, so it is
        // still within the timeout. At now 1,300,000 it is not, and the record is collected even
        // with missing timestamps.
        boolean isStillWithinTimeout = requestDuration.getSent() + PENDING_TIMEOUT_IN_MILLIS > now;
            // Within the timeout a record stays pending until all three timestamps are set; once
            // they are, it is collected on the next run.
            return isStillWithinTimeout && (requestDuration.getAck() == null ||
                    requestDuration.getExecution() == null ||
                    requestDuration.getOrderbook() == null);
    }

    protected Client getClient() {
        return client;
    }
}
