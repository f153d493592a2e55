// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's processing of one request type.
package com.dortenex.comxerv.standin;

/**
 * Stands in for the exchange's processing of one request type. Runs on the engine thread; answers through the
 * context ({@link RequestContext#reply}, {@link RequestContext#ack}, {@link RequestContext#error}).
 */
@FunctionalInterface
public interface RequestHandler<T> {

    void handle(RequestContext<T> context) throws Exception;
}
