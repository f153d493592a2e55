package com.dortenex.comxerv.comtrader.service.async;

/**
 * A response handler that can also report a locally generated timeout error.
 */
public interface ResponseHandlerWithTimeout extends ResponseHandler {

	/**
	 * Start timeout for this request.
	 * When the timeout elapses, response handler handles a {@link ResponseHandlerWithTimeoutFactory}
	 * generated error response (i.e., {@link AsyncResponse} with error type TIMEOUT),
	 * but only when no real response has been received. This can be ensured in several ways:
	 * <ul>
	 *  <li>use {@link ResponseHandlerWithTimeoutFactory#createHandler(ResponseHandler, String)}
	 *      method, which checks if this handler has been called
	 * 	<li>use {@link ResponseHandlerWithTimeoutFactory#createHandler(ResponseHandler, String, Supplier)}
	 * 		(or {@link ResponseHandlerWithTimeoutFactory#createHandler(ResponseHandler, String, Supplier, int)})
	 *      to provide custom logic that decides if the last response has been received
	 *	<li>otherwise, one must ensure that {@link #cancel} is called when the callback is called
	 * </ul>
	 * @param timeoutCallback callback to be invoked when timeout elapses
	 */
	void startTimeout(Runnable timeoutCallback);

	/**
	 * Cancel the waiting response timeout. This method should be called when such situation is detected
	 * and the generated timeout error message is not valid anymore.
	 * @return true if the timeout was cancelled, false if it is already finished
	 */
	boolean cancel();

}
