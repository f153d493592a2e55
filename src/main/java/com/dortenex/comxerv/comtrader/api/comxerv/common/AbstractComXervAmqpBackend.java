/*
 * Maintains an AMQP connection to the exchange by watching two heartbeat streams, sorting incoming
 * broadcasts and sending request/response calls. processBroadcastListener starts a watchdog that
 * repeats until the first regular heartbeat arrives. That heartbeat carries the interval and
 * starts a periodic staleness check. Hub-to-hub heartbeats start their own check the first time
 * one is seen. The heartbeat timestamps, the miss counters and the scheduled tasks are shared
 * between the broadcast thread and the worker executor, and disconnect cancels all three tasks.
 * sendRequest and handleDelivery turn broker replies into responses, and handleAmqpConnectionError
 * maps forced server shutdowns to user-change handling.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HubToHubState;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.entities.type.HubToHubStatus;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.amqp.AbstractAmqpBackend;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpRpcClient;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpRpcClient.RpcDelivery;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpUtil;
import com.dortenex.comxerv.comtrader.service.amqp.ErrorHandler.UserChangeType;
import com.dortenex.comxerv.comtrader.service.amqp.MarshallerException;
import com.dortenex.comxerv.comtrader.service.amqp.MessageSequenceCheck;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.SimpleResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.info.InfoLogger;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.rabbitmq.client.AMQP.BasicProperties;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownSignalException;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public abstract class AbstractComXervAmqpBackend extends AbstractAmqpBackend {
	private static final Logger LOG = LoggerFactory.getLogger(AbstractComXervAmqpBackend.class);
	private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
	private static final Marker DELAY_MARKER = MarkerFactory.getMarker("DELAY");

	public static final String TIMESTAMP = "server-timestamp";

	private static final NullResponse NULL_RESPONSE = new NullResponse();

	private static final String GZIP_COMPRESSION_ENCODING = "gzip";

	private static final String ERR_SEND_REQUEST_MSQ = "error sending request";

	/**
	 * Regular and first-heartbeat misses are compared with ==, so the connection error is raised
	 * exactly once, on the sixth miss.
	 */
	private static final int MISSED_HEARTBEAT_COUNT = 6;

	/**
	 * Hub-to-hub misses are compared with >=, so once the third miss is reached, every later miss
	 * sets the lost status again.
	 */
	private final static int MISSED_H2H_HEARTBEAT_COUNT = 3;

	private static final long H2H_HEARTBEAT_INTERVAL = 5000;

	/**
	 * Both the initial delay and the period of the first-heartbeat watchdog, in milliseconds.
	 */
	private static final int MISSED_FIRST_HEARTBEAT_INTERVAL = 5000;

	/**
	 * Compared with the absolute delay, so server timestamps that are ahead of local server time
	 * by more than 2000 ms are also reported.
	 */
	private static final int MESSAGE_DELAY_THRESHOLD = 2000;

	private final ApplicationContext applicationContext;

	/**
	 * -1 means no regular heartbeat has been received yet; the first heartbeat replaces it with
	 * the interval it carries, in milliseconds.
	 */
	private volatile long heartbeatInterval = -1L;

	private volatile DateTime lastHeartbeatDate;

	private volatile DateTime lastHubToHubHeartbeatDate;

	private final AtomicInteger lostHeartBeats;

	/**
	 * Counts watchdog runs without a first heartbeat; nothing in this class resets it.
	 */
	private final AtomicInteger firstHeartBeat;

	private final AtomicInteger lostHubToHubHeartBeats;

	private ScheduledFuture<?> heartbeatTask;

	private ScheduledFuture<?> firstHeartbeatTask;

	private ScheduledFuture<?> hubToHubHeartbeatTask;

	private Monitor monitor;

	public AbstractComXervAmqpBackend(final Session session, final ComXervMarshaller marshaller,
			final MessageSequenceCheck messageSequenceCheck, ApplicationContext appContext)
			throws LoginException {
		super(session, marshaller, messageSequenceCheck, appContext);
		this.applicationContext = appContext;
		lostHeartBeats = new AtomicInteger();
		firstHeartBeat = new AtomicInteger();
		lostHubToHubHeartBeats = new AtomicInteger();
		monitor = appContext.getService(Monitor.class);
	}

	protected abstract String getContentTypeHeartbeat();

	protected abstract String getContentTypeBroadcast();

	protected abstract String getContentError();

	protected abstract String getContentResponse();

	protected abstract String getHeaderGroupId();

	/**
	 * Used both to schedule the hub-to-hub check and to decide staleness, so an override changes
	 * both.
	 */
	protected long getHub2HubHeartBeatInterval() {
		return H2H_HEARTBEAT_INTERVAL;
	}

	private void checkHeartbeat() {
		if (disconnected()) {
			return;
		}
		// A heartbeat is stale after twice the interval plus one second; with an interval of 10000
		// ms, more than 21000 ms since the last heartbeat counts as a miss. lastHeartbeatDate is
		// set before this task is scheduled, so it is never null here.
		if (getTimeService().getLocalTime().getMillis() - lastHeartbeatDate.getMillis() > (2 * heartbeatInterval) + 1000L) {
			String text = Util.getLabel("comXervAmqpBackend_heartbeatLost", getSession().getExchange().getName());
			LOG.error(text);
			applicationContext.getService(InfoLogger.class).probeInternetConnectivity();
			applicationContext.getSmallDataModel(Message.class)
					.handleBroadcastEntity(Message.createClientMessage(getSession().getExchange(),
							getTimeService().getLocalTime(), text,
							MessageSeverity.HIGH));
			// Any broadcast resets this counter to zero, so only six checks in a row with no
			// traffic at all raise the connection error.
			if (lostHeartBeats.incrementAndGet() == MISSED_HEARTBEAT_COUNT) {
				notifyConnectionError(Util.getLabel("comXervAmqpBackend_heartbeatLost",
						getSession().getExchange().getName()));
			}
		}
	}

	private void checkHubToHubHeartbeat() {
		// Once disconnected, hub-to-hub status is marked lost right away, without waiting for the
		// miss count.
		if  (disconnected()) {
			notifyLostHubToHubHearbeat();
			return;
		}
		if (getTimeService().getLocalTime().getMillis() - lastHubToHubHeartbeatDate.getMillis() > 2 * getHub2HubHeartBeatInterval() + 1000L ) {
			LOG.warn(Util.getLabel("comXervAmqpHubToHub_heartbeatLost"));
			if (lostHubToHubHeartBeats.incrementAndGet() >= MISSED_H2H_HEARTBEAT_COUNT) {
				notifyLostHubToHubHearbeat();
			}
		}
	}

	protected void reportMissingFirstHeartbeat() {
		if (disconnected()) {
			return;
		}
		String text = Util.getLabel("comXervAmqpBackend_missingFirstHeartbeat", getSession().getExchange().getName());
		LOG.error(text);
		applicationContext.getSmallDataModel(Message.class)
				.handleBroadcastEntity(Message.createClientMessage(getSession().getExchange(),
						getTimeService().getLocalTime(), text,
						MessageSeverity.HIGH));
		// The watchdog keeps running after the sixth report, but only that run notifies.
		if (firstHeartBeat.incrementAndGet() == MISSED_HEARTBEAT_COUNT) {
			notifyConnectionError(text);
		}
	}

	private void notifyLostHubToHubHearbeat() {
		// The hub-to-hub state is looked up under id 0; if no such entity exists, nothing changes.
		Optional.ofNullable(applicationContext.getSmallDataModel(HubToHubState.class).findById(0))
				.ifPresent(hubToHubState -> hubToHubState.setStatus(HubToHubStatus.LOST_HEARTBEAT));
	}

	@Override
	public void disconnect() {
		// The finally block cancels the heartbeat tasks even if the parent disconnect throws.
		// cancel(false) lets a check that is already running finish.
		try {
			super.disconnect();
		} finally {
			if (heartbeatTask != null) {
				heartbeatTask.cancel(false);
			}

			if (hubToHubHeartbeatTask != null) {
				hubToHubHeartbeatTask.cancel(false);
			}

			if (firstHeartbeatTask != null) {
				firstHeartbeatTask.cancel(false);
			}
		}
	}

	@Override
	protected DateTime getServerTimestamp(BasicProperties properties) {
		return DateTimeUtils.mapLongToDateTime(
				AmqpUtil.getServerTimestampHeaderFromProperties(properties),
				DateTimeZone.getDefault());
	}

	@Override
	protected void checkMessageDelay(BasicProperties properties, int messageLength) {
		// Heartbeats of both kinds are left out of delay measurement and performance logging.
		if (!isHeartbeatAndGroupIdIsLike(properties, "m7.heartbeat") &&
			!isHeartbeatAndGroupIdIsLike(properties, "hubToHub")) {
			DateTime serverTimestamp = getServerTimestamp(properties);
			if (serverTimestamp != null) {
				// Delay is local server time minus the message's timestamp; a timestamp 2500 ms
				// old gives delta 2500, which is above the threshold.
				long delta = getTimeService().getServerTime().getMillis() - serverTimestamp.getMillis();
				String type = properties.getType();
				if (Math.abs(delta) > MESSAGE_DELAY_THRESHOLD) {
					monitor.largeMessageDelay(delta);
					LOG.warn("Large message delay detected: {}ms {}", delta, type);
				}

				if (PERFORMANCE_LOG.isDebugEnabled()) {
					Object groupId = properties.getHeaders().get(messageSequenceCheck.getGroupHeaderName());
					PERFORMANCE_LOG.debug(DELAY_MARKER, "{} {} {} {} {}", delta, type, messageLength, groupId,
							properties.getCorrelationId());
				}
			}
		}
	}

	@Override
	public void processBroadcast(Envelope envelope, BasicProperties properties, byte[] body) throws IOException, ClassNotFoundException {
		FxUtil.checkNotFxThread();
		// Any broadcast counts as liveness for the miss counter, but only regular heartbeats move
		// lastHeartbeatDate.
		lostHeartBeats.set(0);
		if (isHeartbeatAndGroupIdIsLike(properties, "m7.heartbeat")) {
			updateServerTime(properties);
			byte[] bodyBroadcast = AmqpUtil.decompressIfNeeded(properties, body, GZIP_COMPRESSION_ENCODING);
			String message = AmqpUtil.toString(bodyBroadcast);
			lastHeartbeatDate = getTimeService().getLocalTime();
			LOG.info(message);

			// first heartbeat
			if (heartbeatInterval == -1) {
				// The watchdog is scheduled in processBroadcastListener before broadcasts start,
				// so it exists by the time the first heartbeat arrives.
				firstHeartbeatTask.cancel(false);

				// The interval is the text after the first colon; for a body ending in ":10000",
				// the interval becomes 10000.
				heartbeatInterval = Long.parseLong(message.substring(message.indexOf(':') + 1));
				// The first check runs after 2*interval+1s and later checks run every 2*interval;
				// with 10000 that is 21000 ms, then every 20000 ms. The check is scheduled only
				// once, because heartbeatInterval is no longer -1 afterwards.
				heartbeatTask = workerExecutorService.scheduleAtFixedRate(this::checkHeartbeat, 2 * heartbeatInterval + 1000L, 2 * heartbeatInterval, TimeUnit.MILLISECONDS);
			}
			monitor.connected(true);
			lostHeartBeats.set(0);
		} else if (isHeartbeatAndGroupIdIsLike(properties, "hubToHub")) {
			byte[] bodyBroadcast = AmqpUtil.decompressIfNeeded(properties, body, GZIP_COMPRESSION_ENCODING);
			// Set before the check is scheduled, so checkHubToHubHeartbeat never reads a null
			// date.
			lastHubToHubHeartbeatDate =  getTimeService().getLocalTime();
			// Unlike regular heartbeats, hub-to-hub heartbeats carry an object that is
			// unmarshalled and dispatched like a broadcast.
			Object object = marshallObject(properties, bodyBroadcast);
			logBroadcast(object, properties);
			handleObject(object, properties.getCorrelationId(), AmqpUtil.getEventIndexHeaderFromProperties(properties));
			// The check is scheduled only while the field is null, which is the case the first
			// time a hub-to-hub heartbeat arrives.
			if (hubToHubHeartbeatTask == null) {
				hubToHubHeartbeatTask = workerExecutorService.scheduleAtFixedRate(this::checkHubToHubHeartbeat, 2 * getHub2HubHeartBeatInterval() + 1000L, 2 * getHub2HubHeartBeatInterval(), TimeUnit.MILLISECONDS);
			}
			lostHubToHubHeartBeats.set(0);
		} else {
			// The elapsed time passed to logCompression covers decompression, interception and
			// unmarshalling.
			long unzipAndUnmarshall = System.currentTimeMillis();
			int sizeCompressed = body.length;
			byte[] bodyBroadcast = AmqpUtil.decompressIfNeeded(properties, body, GZIP_COMPRESSION_ENCODING);
			int sizeUncompressed = bodyBroadcast.length;
			// The intercepted body replaces the decompressed one, so everything after this works
			// on what interceptMessage returns.
			bodyBroadcast = interceptMessage(bodyBroadcast, getServerTimestamp(properties), false,  envelope.getRoutingKey(), properties.getCorrelationId(), AmqpUtil.getEventIndexHeaderFromProperties(properties));

			// Content-type prefixes select the branch: broadcasts are unmarshalled and dispatched,
			// error bodies become exceptions, and anything else is reported as unknown.
			if (properties.getContentType().startsWith(getContentTypeBroadcast())) {
				Object object = marshallObject(properties, bodyBroadcast);
				logBroadcast(object, properties);
				logCompression(properties, object, sizeCompressed, sizeUncompressed, System.currentTimeMillis() - unzipAndUnmarshall);
				handleObject(object, properties.getCorrelationId(), AmqpUtil.getEventIndexHeaderFromProperties(properties));
			} else if (properties.getContentType().startsWith(getContentError())) {
				notifyException(new AmqpBackendException(AmqpUtil.toString(bodyBroadcast)));
			} else {
				notifyException(new AmqpBackendException("Unknown contentType: " + properties.getContentType()));
			}
		}
	}

	/**
	 * On a marshalling failure the error is logged and reported, and null is returned; callers
	 * continue with that null.
	 */
	private Object marshallObject(BasicProperties properties, byte[] bodyBroadcast) {
		Object object = null;
		try {
			object = getMarshaller().getObject(bodyBroadcast);
		} catch (MarshallerException e) {
			LOG.error(jaxbExceptionToString(properties, bodyBroadcast), e);
			notifyException(e);
		}
		return object;
	}

	@Override
	protected boolean hasMessageSequenceNumber(BasicProperties properties) {
		// Only heartbeat and broadcast content types carry sequence numbers; responses and errors
		// do not.
		return properties.getContentType().startsWith(getContentTypeHeartbeat())
				|| properties.getContentType().startsWith(getContentTypeBroadcast());
	}

	/**
	 * Sends a request payload to the message broker
	 */
	@Override
	protected ResponseWithCorrelationId sendRequest(final byte[] message, final String correlationId,
			final String routingKey,
			int timeout, boolean retry, final boolean handleErrResp, boolean compress, AtomicLong eventIndex) {
		// The RPC call blocks until a delivery or a timeout, so it must not run on the FX thread.
		FxUtil.checkNotFxThread();
		AmqpRpcClient amqpRpcClient = getAmqpRpcClient();

		// Without an RPC client, or when sendMessage returns no delivery, the empty NULL_RESPONSE
		// is returned instead of throwing.
		if (amqpRpcClient != null) {
			try {
				// sending request
				byte[] interceptedMessage = interceptMessage(message, getTimeService().getLocalTime(), true, routingKey, correlationId, eventIndex != null ? eventIndex.get() : null);
				RpcDelivery delivery = amqpRpcClient.sendMessage(routingKey, interceptedMessage, timeout, retry,
						correlationId, compress, eventIndex);

				if (delivery != null) {
					final DateTime serverTimestamp = getServerTimestamp(delivery.getProperties());
					final TimeService timeService = applicationContext.getService(TimeService.class);
					// if server time is not yet synchronized, we try to synchronize as many time as
					// we receive a response.
					if (serverTimestamp != null && !timeService.isInitialServerTimeSynchronizationDone()) {
						updateServerTime(delivery.getProperties());
					}
					return handleDelivery(delivery, correlationId, handleErrResp);
				}
			} catch (final RuntimeException e) {
				LOG.error(ERR_SEND_REQUEST_MSQ, e);
				notifyException(e);
				// Runtime exceptions are rethrown unchanged after being reported; IOExceptions are
				// wrapped below with the correlation id.
				throw e;
			} catch (final IOException e) {
				LOG.error(ERR_SEND_REQUEST_MSQ, e);
				notifyException(e);
				throw new AmqpBackendException("Request/response error. Correlation id = " + correlationId + ". "
						+ e.getMessage(), e);
			}
		}
		return NULL_RESPONSE;
	}

	/**
	 * Decides what reaches the caller from the reply's content type. A response is returned unless
	 * handleErrResp is set and it is an error response. An error body is returned as a string only
	 * when handleErrResp is false. Every other case is reported and returns NULL_RESPONSE.
	 */
	private ResponseWithCorrelationId handleDelivery(RpcDelivery delivery, String outgoingCorrelationId,
			boolean handleErrResp) throws IOException {
		BasicProperties properties = delivery.getProperties();
		String incomingCorrelationId = properties.getCorrelationId();

		if (properties.getContentType().startsWith(getContentResponse())) {
			byte[] decompressedBody = AmqpUtil.decompressIfNeeded(properties, delivery.getBody(),
					GZIP_COMPRESSION_ENCODING);
			// The intercepted body, not the decompressed one, is what gets unmarshalled.
			byte[] respBody = interceptMessage(decompressedBody, getServerTimestamp(properties), false, delivery.getEnvelope().getRoutingKey(), incomingCorrelationId, AmqpUtil.getEventIndexHeaderFromProperties(properties));
			Object response = unmarshalResponse(respBody, outgoingCorrelationId);
			if (!handleErrResp || !isErrorResponse(response)) {
				return new SimpleResponseWithCorrelationId(response, incomingCorrelationId, AmqpUtil.getEventIndexHeaderFromProperties(properties), AmqpUtil.getPmiProcessingTimeHeaderFromProperties(properties));
			} else {
				logErrorResponse(incomingCorrelationId, response.toString());
				// An error response is dispatched like a broadcast, with no correlation id, so
				// listeners react to it.
				handleObject(response, null, AmqpUtil.getEventIndexHeaderFromProperties(properties));
				// an empty, non-null response is returned below
			}
		} else if (properties.getContentType().startsWith(getContentError())) {
			byte[] decompressedBody = AmqpUtil.decompressIfNeeded(properties, delivery.getBody(),
					GZIP_COMPRESSION_ENCODING);
			String errorMessage = AmqpUtil.toString(decompressedBody);
			if (!handleErrResp) {
				// This reply keeps the outgoing correlation id and reports a processing time of 0.
				return new SimpleResponseWithCorrelationId(errorMessage, outgoingCorrelationId, AmqpUtil.getEventIndexHeaderFromProperties(properties), 0l);
			} else {
				logErrorResponse(incomingCorrelationId, errorMessage);
				notifyException(new AmqpBackendException(errorMessage));
			}
		} else {
			notifyException(new AmqpBackendException("Unknown contentType: " + properties.getContentType()));
		}
		return NULL_RESPONSE;
	}

	private Object unmarshalResponse(byte[] respBody, String correlationId) {
		try {
			// A failure here is logged, reported and rethrown as AmqpBackendException, so
			// sendRequest's RuntimeException handler reports it again.
			return getMarshaller().getObject(respBody);
		} catch (MarshallerException e) {
			LOG.error(ERR_SEND_REQUEST_MSQ, e);
			if (respBody != null) {
				LOG.error("Wrong response: {}", AmqpUtil.toStringSwallowException(respBody));
			}
			notifyException(e);
			throw new AmqpBackendException("Request/response error. Correlation id = " + correlationId + ". "
					+ e.getMessage(), e);
		}
	}

	protected abstract boolean isErrorResponse(Object response);

	/**
	 * When the timestamp header is missing, server time is left unchanged.
	 */
	private void updateServerTime(BasicProperties properties) {
		DateTime serverTimestamp = getServerTimestamp(properties);
		if (serverTimestamp != null) {
			getTimeService().updateServerTime(serverTimestamp);
		}
	}

	@Override
	public boolean handleAmqpConnectionError(Exception e) {
		// Order matters: "CONNECTION_FORCED - PWD_CHANGE" is a prefix of "CONNECTION_FORCED -
		// PWD_CHANGE_ERROR", so the error check must come first. The generic reply-code 320 check
		// comes last so it does not catch the specific reasons. Each recognised case returns
		// false; anything else goes to the parent handler.
		if (userSuspended(e)) {
			handleUserChangeException(UserChangeType.SUSPENSION);
			return false;
		} else if (userDeleted(e)) {
			handleUserChangeException(UserChangeType.DELETION);
			return false;
		} else if (userPasswordReset(e)) {
			handleUserChangeException(UserChangeType.PASSWORD_RESET);
			return false;
		} else if (userPasswordChangeError(e)) {
			handleUserChangeException(UserChangeType.PASSWORD_CHANGE_ERROR);
			return false;
		} else if (userPasswordChange(e)) {
			handleUserChangeException(UserChangeType.PASSWORD_CHANGE);
			return false;
		}  else if (userAdminModification(e)) {
			handleUserChangeException(UserChangeType.ADMIN_MODIFICATION);
			return false;
		}  else if (accountAssignmentChange(e)) {
			handleUserChangeException(UserChangeType.ACCOUNT_CHANGE);
			return false;
		} else if (connectionTerminatedByServer(e)) {
			handleUserChangeException(UserChangeType.CONNECTION_TERMINATED_BY_CORE);
			return false;
		}
		return super.handleAmqpConnectionError(e);
	}

	private boolean connectionTerminatedByServer(Exception e) {
		String shutdownReason = getShutdownReason(e);
		// Both the CONNECTION_FORCED text and reply code 320 must appear in the reason.
		return isShutdownException(e) &&
				shutdownReason.contains("CONNECTION_FORCED") &&
				shutdownReason.contains("reply-code=320");
	}

	private boolean userSuspended(Exception e) {
		return isShutdownException(e) && getShutdownReason(e).contains("CONNECTION_FORCED - SUSPENDED");
	}

	private boolean userDeleted(Exception e) {
		return isShutdownException(e) && getShutdownReason(e).contains("CONNECTION_FORCED - ADMIN_DELETE");
	}

	private boolean userPasswordReset(Exception e) {
		return isShutdownException(e) && getShutdownReason(e).contains("CONNECTION_FORCED - PWD_RESET");
	}

	private boolean userPasswordChange(Exception e) {
		return isShutdownException(e) && getShutdownReason(e).contains("CONNECTION_FORCED - PWD_CHANGE");
	}

	private boolean userPasswordChangeError(Exception e) {
		return isShutdownException(e) && getShutdownReason(e).contains("CONNECTION_FORCED - PWD_CHANGE_ERROR");
	}

	private boolean accountAssignmentChange(Exception e) {
		return isShutdownException(e) && getShutdownReason(e).contains("CONNECTION_FORCED - ACCOUNT_ASSIGNMENT_CHANGE");
	}

	private boolean userAdminModification(Exception e) {
		final String reason = getShutdownReason(e);
		// Either of two reason texts counts as an admin modification.
		return isShutdownException(e) && (reason.contains("CONNECTION_FORCED - ADMIN_MODIFICATION") || reason.contains("CONNECTION_FORCED - AMOD"));
	}

	private boolean isShutdownException(Exception e) {
		return e instanceof ShutdownSignalException;
	}

	private String getShutdownReason(Exception e) {
		if (isShutdownException(e)) {
			// Concatenating with "" turns a null reason into the string "null", so the contains
			// checks never see null.
			return "" + ((ShutdownSignalException) e).getReason();
		} else {
			return "";
		}
	}

	/**
	 * Special object holding an "empty response", returned instead of throwing an exception
	 */
	private static final class NullResponse implements ResponseWithCorrelationId {

		@Override
		public String getCorrelationId() {
			return null;
		}

		@Override
		public Object getResponse() {
			return null;
		}

		@Override
		public Long getEventIndex() {
			return null;
		}

		/**
		 * The processing time is 0 rather than null, matching the error-body response in
		 * handleDelivery.
		 */
		@Override
		public Long getPmiProcessingTime() {
			return 0L;
		}
	}

	private boolean isHeartbeatAndGroupIdIsLike(BasicProperties properties, String endsWith) {
		// The content type is checked first, so non-heartbeat messages never have their group-id
		// header read.
		if (!properties.getContentType().startsWith(getContentTypeHeartbeat())) {
			return false;
		}
		Object groupIdHeader = properties.getHeaders().get(getHeaderGroupId());
		// Matching is by suffix, so any group id ending in "hubToHub" counts as a hub-to-hub
		// heartbeat.
		return groupIdHeader != null && groupIdHeader.toString().endsWith(endsWith);
	}

	@Override
	public void processBroadcastListener() {
		// Schedules the first-heartbeat watchdog only while no regular heartbeat check exists, so
		// reconnects after the first heartbeat do not restart it. It is scheduled before the
		// broadcasts start, so the first heartbeat always finds it.
		if (AbstractComXervAmqpBackend.this.heartbeatTask == null) {
			// Runs every 5000 ms, first after 5000 ms, until the first heartbeat or disconnect
			// cancels it.
			firstHeartbeatTask = workerExecutorService.scheduleAtFixedRate(this::reportMissingFirstHeartbeat, MISSED_FIRST_HEARTBEAT_INTERVAL, MISSED_FIRST_HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS);
		}

		// Broadcast consumption starts only after the watchdog is in place.
		super.processBroadcastListener();
	}
}
