package com.dortenex.comxerv.comtrader.service.async;

import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/**
 * Factory class for {@link ResponseHandlerWithTimeout}.
 * This class should be used instead of {@link ResponseHandler} always when we want to control
 * if the particular service responds and timeouts in case that no response has been received.
 */
@Singleton
public class ResponseHandlerWithTimeoutFactory {

	/**
	 * Thirty seconds, in milliseconds.
	 */
	private static final int DEFAULT_GUI_RESPONSE_TIMEOUT = 30_000;

	private final ScheduledExecutorService scheduledExecutorService;

	@Inject
	public ResponseHandlerWithTimeoutFactory(@WorkerExecutor ScheduledExecutorService scheduledExecutorService) {
		this.scheduledExecutorService = scheduledExecutorService;
	}

	/**
	 * Create a new {@link ResponseHandlerWithTimeout} with the default timeout value.
	 * Response handler that will handle the response or just wait until the default timeout occurs.
	 * Timeout will occur only when no other response is received.
	 * @param responseHandler wrapped handler for server response and timeout
	 * @param correlationId correlation id of the request for which the response is waited for
	 * @return {@link ResponseHandlerWithTimeout} waiting for response or default timeout
	 * @see ResponseHandlerWithTimeoutFactory#createHandler(ResponseHandler, String, Supplier, int)
	 */
	public ResponseHandlerWithTimeout createHandler(ResponseHandler responseHandler, String correlationId) {
		// Any response at all, including an acknowledgement, counts as received and suppresses the
		// timeout error.
		AtomicBoolean lastResponseReceived = new AtomicBoolean(false);
		// The flag is set before delegating, so a timeout firing during handling sees it.
		ResponseHandler responseHandlerWrapper = asyncResponse -> {
			lastResponseReceived.set(true);
			responseHandler.handleResponse(asyncResponse);
		};

		return createHandler(responseHandlerWrapper, correlationId, lastResponseReceived::get);
	}

	/**
	 * Create a new {@link ResponseHandlerWithTimeout} with the default timeout value.
	 * Response handler that will handle the response or just wait until the default timeout occurs.
	 * Timeout will occur only when no other response is received.
	 * @param responseHandler wrapped handler for server response and timeout
	 * @param correlationId correlation id of the request for which the response is waited for
	 * @param lastResponseReceived supplier returning true if any response has been received, false otherwise
	 * @return {@link ResponseHandlerWithTimeout} waiting for response or default timeout
	 * @see ResponseHandlerWithTimeoutFactory#createHandler(ResponseHandler, String, Supplier, int)
	 */
	public ResponseHandlerWithTimeout createHandler(ResponseHandler responseHandler, String correlationId, Supplier<Boolean> lastResponseReceived) {
		return createHandler(responseHandler, correlationId, lastResponseReceived, DEFAULT_GUI_RESPONSE_TIMEOUT);
	}

	/**
	 * Create a new {@link ResponseHandlerWithTimeout} with the custom timeout value.
	 * Response handler that will handle the response or just wait until the given timeout occurs.
	 * Timeout will occur only when no other response is received.
	 * @param responseHandler wrapped handler for server response and timeout
	 * @param correlationId correlation id of the request for which the response is waited for
	 * @param lastResponseReceived supplier returning true if any response has been received, false otherwise
	 * @param timeoutInMillis timeout for waiting for the response in milliseconds
	 * @return {@link ResponseHandlerWithTimeout} waiting for response or timeout
	 */
	public ResponseHandlerWithTimeout createHandler(ResponseHandler responseHandler,
			String correlationId, Supplier<Boolean> lastResponseReceived, int timeoutInMillis) {
		return new ResponseHandlerWithTimeoutImpl(responseHandler, correlationId, timeoutInMillis,
				scheduledExecutorService, lastResponseReceived);
	}

	/**
	 * The timeout error is delivered on the FX thread, while real responses go through on the
	 * caller's thread.
	 */
	private static final class ResponseHandlerWithTimeoutImpl implements ResponseHandlerWithTimeout {

		private final ResponseHandler wrapped;

		private final String correlationId;

		private final int timeoutInMillis;

		private final ScheduledExecutorService scheduledExecutorService;

		private final Supplier<Boolean> lastResponseReceived;

		/**
		 * Stays null until startTimeout is called, so cancel before that returns false.
		 */
		private ScheduledFuture<?> timeoutFuture;

		private ResponseHandlerWithTimeoutImpl(ResponseHandler wrapped, String correlationId,
				int timeoutInMillis, ScheduledExecutorService scheduledExecutorService, Supplier<Boolean> lastResponseReceived) {
			this.wrapped = wrapped;
			this.correlationId = correlationId;
			this.timeoutInMillis = timeoutInMillis;
			this.scheduledExecutorService = scheduledExecutorService;
			this.lastResponseReceived = lastResponseReceived;
		}

		@Override
		public void startTimeout(Runnable timeoutCallback) {
			Runnable timeoutHandler = () -> {
				// The check happens when the timeout fires, not earlier; a response arriving after
				// this check can still be followed by a timeout error.
				if (!lastResponseReceived.get()) {
					FxUtil.runInFxThread(() ->
							wrapped.handleResponse(new AsyncResponse(ResponseStatus.ERROR, null,
							Util.getLabel("commons_timeoutMessage", correlationId),
							ErrorType.TIMEOUT)));

					// Runs on the scheduler thread right after the FX delivery is queued, and only
					// when no response was seen, for example to unregister listeners.
					timeoutCallback.run();
				}
			};
			timeoutFuture = scheduledExecutorService.schedule(timeoutHandler, timeoutInMillis, TimeUnit.MILLISECONDS);
		}

		@Override
		public void handleResponse(AsyncResponse response) {
			this.wrapped.handleResponse(response);
		}

		@Override
		public boolean cancel() {
			// Passes false, so a timeout handler that is already running is not interrupted.
			return timeoutFuture != null && timeoutFuture.cancel(false);
		}
	}

}
