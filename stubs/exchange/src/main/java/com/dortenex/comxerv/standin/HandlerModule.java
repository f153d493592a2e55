// Exchange stand-in (test code, not part of the client): stands in for one service area of the exchange backend (a group of request handlers).
package com.dortenex.comxerv.standin;

/**
 * A group of request handlers of the exchange stand-in (one job area: sessions, reference data, matching ...).
 * {@link #install} registers the handlers (and periodic jobs) with the engine; it runs on the engine thread before
 * the first request. Modules are listed in {@link ExchangeStandIn#MODULES}; a later module may re-register a request
 * type to replace an earlier module's handler.
 */
public interface HandlerModule {

    void install(Engine engine);

    /** Releases what the module holds outside the engine (servers, threads) when the stand-in stops. */
    default void close() {
    }
}
